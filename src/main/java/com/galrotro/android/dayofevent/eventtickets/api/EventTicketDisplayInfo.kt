/*
 * Carries the display data for an event ticket, read from JSON by Gson and passed between Android
 * components as a Parcelable; implementing EventTicketDisplayInfoProvider lets callers read these
 * fields through that interface.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayoutStyles
import com.galrotro.android.dayofevent.api.model.core.MetaItem
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, and meta defaults to an empty list rather than null; only layoutStyles
 * and shortTitle map to snake_case JSON keys.
 */
@Parcelize
internal data class EventTicketDisplayInfo(
    override val layouts: EventTicketLayout? = null,
    @SerializedName("layout_styles")
    override val layoutStyles: EventTicketLayoutStyles? = null,
    override val title: TitleMetadata? = null,
    @SerializedName("short_title")
    override val shortTitle: TitleMetadata? = null,
    override val meta: List<MetaItem>? = emptyList(),
) : EventTicketDisplayInfoProvider, Parcelable

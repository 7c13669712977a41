package com.galrotro.android.dayofevent.ui.fragment

import android.os.Parcelable
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.TitleMetadata
import kotlinx.parcelize.Parcelize

/**
 * This class behaves like a pair of eventId/ticketGroupId but it carries more data
 */
@Parcelize
public data class TicketScreenData(
    public val ticketGroupId: String,
    public val tickets: ArrayList<out Parcelable>,
    public val schedule: Schedule?,
    public val eventTitle: TitleMetadata?,
    public val imageUrl: String?,
    public val eventId: String,
    public val ticketMeta: ArrayList<out Parcelable>?,
) : Parcelable

/*
 * Carries the optional style for each ticket layout kind, read from Gson's snake_case keys and
 * Parcelable for Android bundles; a kind missing from the payload stays null.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventTicketLayoutStyles(
    @SerializedName("performer_image") val performerImage: EventTicketLayoutStyle?,
    @SerializedName("layered_image") val layeredImage: EventTicketLayoutStyleLayeredImage?,
    @SerializedName("two_logo") val twoLogo: EventTicketLayoutStyle?,
    @SerializedName("no_image") val noImage: EventTicketLayoutStyle?
) : Parcelable

/*
 * Serializable, parcelable list of content items plus optional display info, which is read from
 * the JSON key display_info.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MyTicketsBuzzfeedList(
    val content: List<MyTicketsBuzzfeedContent>,
    @SerialName("display_info") val displayInfo: DisplayInfo?,
) : Parcelable {
    /**
     * The header defaults to null, so it may be left out of the JSON.
     */
    @Serializable
    @Parcelize
    data class DisplayInfo(
        val header: String? = null,
    ) : Parcelable
}

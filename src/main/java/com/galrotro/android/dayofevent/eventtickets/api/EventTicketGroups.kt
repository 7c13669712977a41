/*
 * Holds a header, an optional list of ticket groups and a display mode read from JSON, and is
 * Parcelable so it can be passed between Android components.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class EventTicketGroups(
    val data: List<EventTicketGroup>? = null,
    @SerializedName("display_mode")
    val displayMode: DisplayMode?,
    val header: String,
) : Parcelable {

    /**
     * Gson matches the JSON strings single, collapsed and passes to these constants through their
     * SerializedName values.
     */
    enum class DisplayMode {

        @SerializedName("single")
        SINGLE,

        @SerializedName("collapsed")
        COLLAPSED,

        @SerializedName("passes")
        PASSES,
    }
}

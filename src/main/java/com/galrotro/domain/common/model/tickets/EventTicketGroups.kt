/*
 * Holds a header plus optional ticket groups, optional actions and a nullable display mode, read
 * and written by kotlinx.serialization with snake_case keys, and passable as a Parcelable.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class EventTicketGroups(
    val data: List<EventTicketGroup>? = null,
    @SerialName("display_mode")
    val displayMode: DisplayMode?,
    val header: String,
    @SerialName("actions")
    val actions: List<EventTicketAction>? = null
) : Parcelable {
    @Serializable
    public enum class DisplayMode {
        @SerialName("single")
        SINGLE,

        @SerialName("collapsed")
        COLLAPSED,

        @SerialName("passes")
        PASSES
    }
}

/*
 * Lists the moods a timeline entry can carry, decoded from the lowercase SerialName strings.
 */
package com.galrotro.api.model.checkout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TimelineEntryStatusMood {
    @SerialName("pending")
    PENDING,

    @SerialName("good")
    GOOD,

    @SerialName("bad")
    BAD,
}

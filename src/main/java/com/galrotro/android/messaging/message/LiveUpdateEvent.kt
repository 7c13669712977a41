package com.galrotro.android.messaging.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a Live Update message does to its Live Update; decoded from "start", "update" and "end".
 */
@Serializable
enum class LiveUpdateEvent {
    @SerialName("start")
    START,

    @SerialName("update")
    CHANGE,

    @SerialName("end")
    END,
}

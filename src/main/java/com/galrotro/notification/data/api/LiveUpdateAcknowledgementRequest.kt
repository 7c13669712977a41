/*
 * Serializable JSON body for the live update acknowledgement PUT, mapping Kotlin properties to
 * snake_case wire names.
 */
package com.galrotro.notification.data.api

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class LiveUpdateAcknowledgementRequest(
    @SerialName("event_id") val eventId: Long,
    @SerialName("ifv") val deviceUserId: String,
    @SerialName("ifa") val advertisingId: String? = null,
    @Required @SerialName("device_type") val deviceType: String = "android",
    @Required @SerialName("aps_environment") val apsEnvironment: String = "production",
    @SerialName("update_token") val updateToken: String,
    @Required @SerialName("live_activity_type") val liveUpdateType: String = "EventLiveActivityAttributes",
    @SerialName("platform_live_activity_id") val platformLiveUpdateId: String,
)

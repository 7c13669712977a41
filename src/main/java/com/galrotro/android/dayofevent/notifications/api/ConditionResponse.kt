/*
 * Models the conditions attached to a notification: a geofence, a UTC time window, an exact UTC
 * time, or the Unknown object. Each subclass is made Parcelable by parcelize.
 */
package com.galrotro.android.dayofevent.notifications.api

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import java.util.Date
import kotlinx.parcelize.Parcelize

sealed class ConditionResponse : Parcelable {
    /**
     * Gson maps each constant to and from its SerializedName string, so the JSON value time_window
     * becomes TimeWindow.
     */
    enum class Type {
        @SerializedName("geofence") GeoFence,
        @SerializedName("time_window") TimeWindow,
        @SerializedName("exact_time") ExactTime,
        @SerializedName("unknown") Unknown,
    }

    @Parcelize
    data class GeofenceResponse(
        @SerializedName("radius") val radius: Double,
        @SerializedName("coordinates") val coordinates: CoordinateResponse,
    ) : ConditionResponse()

    /**
     * Only the UTC bounds go through the UTC ISO-8601 adapter. The user-local bounds are nullable
     * and use whatever Date handling the Gson instance has.
     */
    @Parcelize
    data class TimeWindowResponse(
        @JsonAdapter(UtcIso8601DateTypeAdapter::class)
        @SerializedName("start_utc") val startTime: Date,
        @JsonAdapter(UtcIso8601DateTypeAdapter::class)
        @SerializedName("end_utc") val endTime: Date,
        @SerializedName("start_user_local") val localStartTime: Date?,
        @SerializedName("end_user_local") val localEndTime: Date?,
    ) : ConditionResponse()

    @Parcelize
    data class ExactTimeResponse(
        @JsonAdapter(UtcIso8601DateTypeAdapter::class)
        @SerializedName("time_utc") val time: Date,
        @SerializedName("time_user_local") val localTime: Date?,
    ) : ConditionResponse()

    @Parcelize
    object Unknown : ConditionResponse()
}

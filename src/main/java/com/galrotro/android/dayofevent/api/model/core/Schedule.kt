/*
 * Holds an event's timing as read from JSON by Gson, and can be passed between Android components
 * as a Parcelable. The UTC instants are parsed by UtcIso8601DateTypeAdapter, while eventStartLocal
 * uses Gson's default Date handling.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Each constructor parameter defaults to null or false, and each JSON key maps to one field
 * through SerializedName.
 */
@Parcelize
data class Schedule(
    @SerializedName("event_date_tbd") private val _eventDateTbd: Boolean = false,
    @SerializedName("event_start_local") val eventStartLocal: Date? = null,
    @JsonAdapter(UtcIso8601DateTypeAdapter::class) @SerializedName("event_start_utc") val eventStartUtc: Date? = null,
    @SerializedName("event_time_tbd") private val _eventTimeTbd: Boolean = false,
    @JsonAdapter(UtcIso8601DateTypeAdapter::class) @SerializedName("takeover_start_utc") val takeoverStartUtc: Date? = null,
    @JsonAdapter(UtcIso8601DateTypeAdapter::class) @SerializedName("takeover_end_utc") val takeoverEndUtc: Date? = null,
    @JsonAdapter(UtcIso8601DateTypeAdapter::class) @SerializedName("brightness_start_utc") val brightnessStartUtc: Date? = null,
    @JsonAdapter(UtcIso8601DateTypeAdapter::class) @SerializedName("brightness_end_utc") val brightnessEndUtc: Date? = null
) : Parcelable {

    /**
     * Exposes the private event_date_tbd field read-only.
     */
    val eventDateTbd: Boolean
        get() = _eventDateTbd

    /**
     * Exposes the private event_time_tbd field read-only.
     */
    val eventTimeTbd: Boolean
        get() = _eventTimeTbd
}

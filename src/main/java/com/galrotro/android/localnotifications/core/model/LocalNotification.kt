/*
 * Describes a scheduled local notification as a kotlinx.serialization model, mapping snake_case
 * keys onto Kotlin properties. It carries channel and grouping identifiers, display fields, a
 * presentation style and a delivery condition. Style and condition are sealed hierarchies, so each
 * subtype's @SerialName value marks which one was encoded and selects it again on decoding. Every
 * date goes through UtcIso8601DateSerializer.
 */
package com.galrotro.android.localnotifications.core.model

import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import java.util.Date
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class LocalNotification(
    val id: String,
    @SerialName("source_identifier") val sourceIdentifier: String,
    @SerialName("channel_group_id") val channelGroupId: String,
    @SerialName("channel_id") val channelId: String,
    @SerialName("channel_name") val channelName: String,
    @SerialName("channel_description") val channelDescription: String?,
    @SerialName("work_group_id") val workGroupId: String,
    @Required val importance: Importance = Importance.High,
    val body: String,
    val url: String,
    val icon: Int,
    @Required val vibrate: Boolean = true,
    @SerialName("presentation_style") val style: PresentationStyle,
    val condition: Condition,
) {
    @Serializable
    public enum class Importance {
        @SerialName("high")
        High,

        @SerialName("default")
        Default,

        @SerialName("low")
        Low,
    }

    /**
     * Standard is the only subtype, and its nullable large image path lets a notification omit the
     * large image.
     */
    @Serializable
    public sealed class PresentationStyle {
        @Serializable
        @SerialName("standard")
        public data class Standard(
            @SerialName("large_image") val largeImagePath: String?,
        ) : PresentationStyle()
    }

    // The base schedule is serialized as its own element alongside each subtype's schedule_at.
    @Serializable
    public sealed class Condition(
        @SerialName("base_schedule_at")
        @Serializable(with = UtcIso8601DateSerializer::class)
        public open val scheduleAt: Date,
    ) {

        /**
         * Each subtype passes its own scheduleAt to the base constructor, so base_schedule_at and
         * schedule_at encode the same date.
         */
        @Serializable
        @SerialName("ExactTime")
        public data class ExactTime(
            @SerialName("schedule_at")
            @Serializable(with = UtcIso8601DateSerializer::class)
            override val scheduleAt: Date,
        ) : Condition(scheduleAt)

        /**
         * Pairs schedule_at with a deliver_by date.
         */
        @Serializable
        @SerialName("TimeWindow")
        public data class TimeWindow(
            @SerialName("schedule_at")
            @Serializable(with = UtcIso8601DateSerializer::class)
            override val scheduleAt: Date,
            @SerialName("deliver_by")
            @Serializable(with = UtcIso8601DateSerializer::class)
            val deliverBy: Date,
        ) : Condition(scheduleAt)

        /**
         * Adds radius, latitude and longitude as plain Doubles alongside both dates.
         */
        @Serializable
        @SerialName("GeofencedTimeWindow")
        public data class GeofencedTimeWindow(
            val radius: Double,
            val latitude: Double,
            val longitude: Double,
            @SerialName("schedule_at")
            @Serializable(with = UtcIso8601DateSerializer::class)
            override val scheduleAt: Date,
            @SerialName("deliver_by")
            @Serializable(with = UtcIso8601DateSerializer::class)
            val deliverBy: Date,
        ) : Condition(scheduleAt)

        /**
         * Same location fields as GeofencedTimeWindow, but without deliver_by.
         */
        @Serializable
        @SerialName("GeofencedExactTime")
        public data class GeofencedExactTime(
            val radius: Double,
            val latitude: Double,
            val longitude: Double,
            @SerialName("schedule_at")
            @Serializable(with = UtcIso8601DateSerializer::class)
            override val scheduleAt: Date,
        ) : Condition(scheduleAt)
    }
}

/*
 * Models notification trigger conditions read from JSON, where a "type" field picks the
 * exact-time, time-window or geofence subclass, and lets each condition travel through Android
 * Parcels. Each subclass writes its fields in a fixed order in writeToParcel, and its CREATOR
 * reads them back in exactly that order, so the two must always be changed together. In parcels,
 * Dates are written as Java-serialized objects; in JSON they use the UTC ISO-8601 and local date
 * serializers.
 */
package com.galrotro.domain.common.model.notification

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The "type" key holds each subclass's SerialName, for example "exact_time"; Unknown has no
 * SerialName, so its type value defaults to its fully qualified class name.
 */
@Serializable
@JsonClassDiscriminator(discriminator = "type")
sealed class ConditionResponse : Parcelable {

    /**
     * Only the UTC time is required; the local time may be absent or null.
     */
    @Serializable
    @SerialName("exact_time")
    data class ExactTimeResponse(

        // the time in UTC
        @SerialName("time_utc")
        @Serializable(with = UtcIso8601DateSerializer::class)
        val time: Date,

        // the time in the user's local timezone
        @SerialName("time_user_local")
        @Serializable(with = LocalDateSerializer::class)
        val localTime: Date?,
    ) : ConditionResponse(), Parcelable {

        /**
         * writeSerializable accepts null, so a missing localTime is written as a null entry that
         * reads back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(time)
            parcel.writeSerializable(localTime)
        }

        /**
         * Zero means the parcel carries no file descriptors; each subclass returns the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExactTimeResponse> = object : Parcelable.Creator<ExactTimeResponse> {
                override fun createFromParcel(parcel: Parcel): ExactTimeResponse {
                    // Reads must follow the write order: time first, then localTime.
                    return ExactTimeResponse(
                        time = parcel.readSerializable() as Date,
                        localTime = parcel.readSerializable() as Date?
                    )
                }

                override fun newArray(size: Int): Array<ExactTimeResponse?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Serializable
    @SerialName("time_window")
    data class TimeWindowResponse(

        // the start time in UTC
        @SerialName("start_utc")
        @Serializable(with = UtcIso8601DateSerializer::class)
        val startTime: Date,

        // the end time in UTC
        @SerialName("end_utc")
        @Serializable(with = UtcIso8601DateSerializer::class)
        val endTime: Date,

        // the start time in the user's local timezone
        @SerialName("start_user_local")
        @Serializable(with = LocalDateSerializer::class)
        val localStartTime: Date?,

        // the end time in the user's local timezone
        @SerialName("end_user_local")
        @Serializable(with = LocalDateSerializer::class)
        val localEndTime: Date?
    ) : ConditionResponse(), Parcelable {

        /**
         * All four fields are Dates, so reading them in a different order would not fail but would
         * silently swap values, for example start and end.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(startTime)
            parcel.writeSerializable(endTime)
            parcel.writeSerializable(localStartTime)
            parcel.writeSerializable(localEndTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TimeWindowResponse> = object : Parcelable.Creator<TimeWindowResponse> {
                // The casts to non-null Date assume startTime and endTime were written by
                // writeToParcel, which never writes null for them.
                override fun createFromParcel(parcel: Parcel): TimeWindowResponse {
                    return TimeWindowResponse(
                        startTime = parcel.readSerializable() as Date,
                        endTime = parcel.readSerializable() as Date,
                        localStartTime = parcel.readSerializable() as Date?,
                        localEndTime = parcel.readSerializable() as Date?
                    )
                }

                override fun newArray(size: Int): Array<TimeWindowResponse?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Serializable
    @SerialName("geofence")
    data class GeofenceResponse(
        @SerialName("radius")
        val radius: Double,
        @SerialName("coordinates")
        val coordinates: CoordinateResponse
    ) : ConditionResponse(), Parcelable {

        /**
         * The coordinates are written inline through their own writeToParcel, with no class name,
         * so the reader must call CoordinateResponse's creator directly rather than a generic
         * readParcelable.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(radius)
            coordinates.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GeofenceResponse> = object : Parcelable.Creator<GeofenceResponse> {
                override fun createFromParcel(parcel: Parcel): GeofenceResponse {
                    return GeofenceResponse(
                        radius = parcel.readDouble(),
                        coordinates = parcelableCreator<CoordinateResponse>().createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<GeofenceResponse?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Serializable
    data object Unknown : ConditionResponse() {
        /**
         * Unknown has no fields; the single int keeps a non-empty entry in the parcel and is
         * consumed by createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
            // The int is read only to advance the parcel position; its value is not checked, and
            // the same singleton is always returned.
            override fun createFromParcel(parcel: Parcel): Unknown {
                parcel.readInt()
                return Unknown
            }

            // newArray returns an array of the requested size filled with nulls, as each of the
            // other creators does.
            override fun newArray(size: Int): Array<Unknown?> {
                return arrayOfNulls(size)
            }
        }
    }
}

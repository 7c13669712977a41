/*
 * Holds a rally's schedule, made of two to-be-determined flags and six optional timestamps,
 * decoded from JSON by kotlinx.serialization and passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * constructor order, two Int flags interleaved with six serializable dates.
 */
package com.galrotro.domain.common.model.rally

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON take the defaults, false or null; only eventStartLocal uses
 * LocalDateSerializer, the other dates use the UTC ISO 8601 serializer.
 */
@Serializable
data class Schedule(
    @SerialName("event_date_tbd")
    val eventDateTbd: Boolean = false,

    @SerialName("event_start_local")
    @Serializable(with = LocalDateSerializer::class)
    val eventStartLocal: Date? = null,

    @SerialName("event_start_utc")
    @Serializable(with = UtcIso8601DateSerializer::class)
    val eventStartUtc: Date? = null,

    @SerialName("event_time_tbd")
    val eventTimeTbd: Boolean = false,

    @SerialName("takeover_start_utc")
    @Serializable(with = UtcIso8601DateSerializer::class)
    val takeoverStartUtc: Date? = null,

    @SerialName("takeover_end_utc")
    @Serializable(with = UtcIso8601DateSerializer::class)
    val takeoverEndUtc: Date? = null,

    @SerialName("brightness_start_utc")
    @Serializable(with = UtcIso8601DateSerializer::class)
    val brightnessStartUtc: Date? = null,

    @SerialName("brightness_end_utc")
    @Serializable(with = UtcIso8601DateSerializer::class)
    val brightnessEndUtc: Date? = null,
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering any write here without changing createFromParcel shifts every later read onto the
     * wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(if (eventDateTbd) 1 else 0)
        dest.writeSerializable(eventStartLocal)
        dest.writeSerializable(eventStartUtc)
        dest.writeInt(if (eventTimeTbd) 1 else 0)
        dest.writeSerializable(takeoverStartUtc)
        dest.writeSerializable(takeoverEndUtc)
        dest.writeSerializable(brightnessStartUtc)
        dest.writeSerializable(brightnessEndUtc)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Schedule> = Creator()
    }

    class Creator : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule {
            // Reads are positional, so the argument order must mirror the write order exactly; a
            // date written as null reads back as null.
            return Schedule(
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }
}

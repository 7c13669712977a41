/*
 * Holds one checkout timeline entry, decoded from JSON under the snake_case keys in its SerialName
 * annotations and passed between Android components as a Parcelable. writeToParcel and CREATOR
 * handle the properties in the same fixed order, so a change to one must be matched in the other.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the JSON lacks datetime_utc, decoding falls back to Date(), the instant of decoding; the
 * other properties have no default.
 */
@Serializable
data class TimelineEntry(
    @SerialName("status") var status: TimelineEntryStatus?,
    @SerialName("status_mood") var statusMood: TimelineEntryStatusMood?,
    @SerialName("display_title") var displayTitle: String?,
    @SerialName("display_message") var displayMessage: String?,
    @Serializable(with = UtcIso8601DateSerializer::class) @SerialName("datetime_utc") var datetimeUtc: Date = Date(),
    @SerialName("is_speculative") var isSpeculative: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each enum is written as a 0/1 presence flag, then its constant name only when present;
        // CREATOR reads the flag first and maps the name back with valueOf.
        dest.writeInt(if (status == null) 0 else 1)
        if (status != null) {
            dest.writeString(status!!.name)
        }

        dest.writeInt(if (statusMood == null) 0 else 1)
        if (statusMood != null) {
            dest.writeString(statusMood!!.name)
        }
        // writeString accepts null, so the nullable texts need no flag.
        dest.writeString(displayTitle)
        dest.writeString(displayMessage)
        // The Date goes through Java serialization, and CREATOR casts it back.
        dest.writeSerializable(datetimeUtc)
        // Any nonzero int reads back as true.
        dest.writeInt(if (isSpeculative) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineEntry> = object : Parcelable.Creator<TimelineEntry> {
            override fun createFromParcel(parcel: Parcel): TimelineEntry {
                // Named arguments are evaluated in written order, which matches the write order
                // above.
                return TimelineEntry(
                    status = if (parcel.readInt() == 0) null else TimelineEntryStatus.valueOf(parcel.readString()!!),
                    statusMood = if (parcel.readInt() == 0) null else TimelineEntryStatusMood.valueOf(parcel.readString()!!),
                    displayTitle = parcel.readString(),
                    displayMessage = parcel.readString(),
                    datetimeUtc = parcel.readSerializable() as Date,
                    isSpeculative = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<TimelineEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}

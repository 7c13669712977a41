/*
 * Holds metadata for an event: a title, a short title and a UTC date, each of which may be null.
 * For kotlinx serialization the date uses a UTC ISO-8601 serializer. For a Parcel the fields are
 * written and read in one fixed order: two strings, then the date.
 */
package com.galrotro.listingdetail.presentation.props

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
public data class UgcEventMetadata(
    public val eventTitle: String?,
    public val eventShortTitle: String?,
    @Serializable(with = UtcIso8601DateSerializer::class)
    public val eventDatetimeUtc: Date?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(eventTitle)
        writeString(eventShortTitle)
        // The Date goes through Java serialization. A null date is written and read back as null,
        // which is why the read uses a nullable cast.
        writeSerializable(eventDatetimeUtc)
    }

    public class Creator : Parcelable.Creator<UgcEventMetadata> {
        override fun createFromParcel(parcel: Parcel): UgcEventMetadata = with(parcel) {
            UgcEventMetadata(
                eventTitle = readString(),
                eventShortTitle = readString(),
                eventDatetimeUtc = readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<UgcEventMetadata?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<UgcEventMetadata> = Creator()
    }
}

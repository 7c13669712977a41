/*
 * Carries the data behind a timeline action button, such as its type, an optional URL, listing and
 * order display id. It is read from JSON, where two fields use snake_case names, and it can also
 * travel between Android components as a Parcelable. The hand-written writeToParcel and Creator
 * must move the fields in the same order.
 */
package com.galrotro.domain.common.model.sales.timeline

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimelineActionMetadata(
    @SerialName("button_type")
    val buttonType: String,
    val url: String? = null,
    val listing: TimelineActionListingInfo? = null,
    @SerialName("order_display_id")
    val orderDisplayId: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(buttonType)
        dest.writeString(url)
        // A nested object cannot be written as null, so an int flag (1 present, 0 absent) goes
        // first, and createFromParcel checks it before reading the listing.
        if (listing != null) {
            dest.writeInt(1)
            listing.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(orderDisplayId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineActionMetadata> = Creator()
    }

    class Creator : Parcelable.Creator<TimelineActionMetadata> {
        override fun createFromParcel(parcel: Parcel): TimelineActionMetadata {
            // Reads run in the write order: buttonType, url, the listing flag and listing, then
            // orderDisplayId. Changing either side shifts every later field.
            return TimelineActionMetadata(
                buttonType = parcel.readString()!!,
                url = parcel.readString(),
                listing = if (parcel.readInt() == 0) null else parcelableCreator<TimelineActionListingInfo>().createFromParcel(
                    parcel
                ),
                orderDisplayId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TimelineActionMetadata?> {
            return arrayOfNulls(size)
        }
    }
}

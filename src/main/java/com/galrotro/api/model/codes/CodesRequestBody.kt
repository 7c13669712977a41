/*
 * Carries a code with an optional event id and market slug, serialized under the keys code,
 * event_id and market; the Parcel methods write and read the fields in the same order.
 */
package com.galrotro.api.model.codes

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CodesRequestBody(
    val code: String,
    @SerialName("event_id")
    val eventId: Long?,
    @SerialName("market")
    val marketSlug: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(code)
        // A nullable Long has no direct Parcel form, so an int flag goes first: 0 means null and
        // no long follows, 1 means the long comes next.
        if (eventId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(eventId)
        }
        dest.writeString(marketSlug)
    }

    class Creator : Parcelable.Creator<CodesRequestBody> {
        override fun newArray(size: Int) = arrayOfNulls<CodesRequestBody>(size)

        override fun createFromParcel(parcel: Parcel) =
            CodesRequestBody(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
            )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CodesRequestBody> = Creator()
    }
}

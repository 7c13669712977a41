/*
 * Wraps a list of performers for serialized responses and for Android parcels; the parcel holds
 * the count followed by each performer, and CREATOR reads them back in that order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.performer.Performer
import kotlinx.serialization.Serializable

@Serializable
data class PerformersResponse(
    val performers: List<Performer>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(performers.size)
        // writeParcelable records each performer's class along with its data, so the reader needs
        // a class loader to rebuild it.
        performers.forEach { performer -> dest.writeParcelable(performer, flags) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PerformersResponse> = object : Parcelable.Creator<PerformersResponse> {
            override fun createFromParcel(parcel: Parcel): PerformersResponse {
                val size = parcel.readInt()
                return PerformersResponse(
                    ArrayList<Performer>(size).apply {
                        repeat(size) {
                            // The !! rejects a null read, keeping every list element non-null.
                            add(parcel.readParcelable<Performer>(PerformersResponse::class.java.classLoader)!!)
                        }
                    })
            }

            override fun newArray(size: Int): Array<PerformersResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}

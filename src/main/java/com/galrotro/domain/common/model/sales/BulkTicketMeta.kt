/*
 * Carries one ticket's label, type and value as a serializable, parcelable record, flattened to a
 * Parcel as three strings in a fixed order and rebuilt by CREATOR reading them back in that same
 * order.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class BulkTicketMeta(
    val label: String?,
    val type: String,
    val value: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order label, type, value is the order createFromParcel reads, so the two must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(type)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkTicketMeta> =
            object : Parcelable.Creator<BulkTicketMeta> {
                override fun createFromParcel(parcel: Parcel): BulkTicketMeta {
                    // Only label may come back null; type and value use !!, so a null read for
                    // either throws instead of building the object.
                    return BulkTicketMeta(
                        label = parcel.readString(),
                        type = parcel.readString()!!,
                        value = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<BulkTicketMeta?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

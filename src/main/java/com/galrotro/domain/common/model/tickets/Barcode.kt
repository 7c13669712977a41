/*
 * Describes a ticket barcode whose fields are all nullable and mutable. It is serialized to JSON
 * and parcelled by hand, with the type written as a presence int followed by its enum name.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Barcode(
    var url: String?,
    var type: BarcodeType?,
    var value: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(this.url)
        // A null type writes only the 0 marker and no name, so for type null the parcel holds url,
        // 0, value, and the reader skips valueOf.
        if (this.type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type!!.name)
        }
        dest.writeString(this.value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Barcode> =
            object : Parcelable.Creator<Barcode> {
                override fun createFromParcel(source: Parcel): Barcode {
                    val url = source.readString()
                    // valueOf needs the exact constant name that writeToParcel wrote, so renaming
                    // a BarcodeType constant breaks reading parcels written under the old name.
                    val type = if (source.readInt() == 0) null else BarcodeType.valueOf(source.readString()!!)

                    return Barcode(
                        url = url,
                        type = type,
                        value = source.readString(),
                    )
                }

                override fun newArray(size: Int): Array<Barcode?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/*
 * Holds an optional list of ShippingAddress values, keyed shipping_addresses for
 * kotlinx.serialization and flattened into a Parcel by hand. The parcel starts with a presence
 * marker. createFromParcel reads the parts in the same sequence as writeToParcel writes them, so a
 * null list stays null and an empty list comes back empty.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.checkout.ShippingAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShippingAddressesResponse(
    @SerialName("shipping_addresses")
    @JvmField
    var shippingAddresses: List<ShippingAddress>? = ArrayList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only the 0 marker and no count, so the reader must not read one in
        // that case.
        if (shippingAddresses == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // element count precedes the elements
        dest.writeInt(shippingAddresses!!.size)
        shippingAddresses!!.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddressesResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ShippingAddressesResponse> {
        override fun createFromParcel(parcel: Parcel): ShippingAddressesResponse {
            val arrayList = if (parcel.readInt() == 0) {
                null
            } else {
                val readInt = parcel.readInt()
                val arrayList = ArrayList<ShippingAddress>(readInt)
                // For example, a count of 2 reads two addresses back to back, and each address
                // reads its own fields.
                repeat(readInt) {
                    arrayList.add(ShippingAddress.CREATOR.createFromParcel(parcel))
                }
                arrayList
            }
            return ShippingAddressesResponse(arrayList)
        }

        override fun newArray(size: Int): Array<ShippingAddressesResponse?> {
            return arrayOfNulls(size)
        }
    }
}

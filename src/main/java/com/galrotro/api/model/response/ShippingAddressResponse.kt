/*
 * Wraps one optional ShippingAddress, keyed shipping_address for kotlinx.serialization and written
 * to a Parcel by hand. writeToParcel puts an int presence marker before the address.
 * Creator.createFromParcel reads that marker first to decide whether an address follows, so both
 * sides must keep the same order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.checkout.ShippingAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShippingAddressResponse(
    @SerialName("shipping_address")
    @JvmField
    var shippingAddress: ShippingAddress? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (shippingAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The address writes its own fields right after the marker, and
            // ShippingAddress.CREATOR must read them back in that same layout.
            shippingAddress!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddressResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ShippingAddressResponse> {
        override fun createFromParcel(parcel: Parcel): ShippingAddressResponse {
            val shippingAddress = if (parcel.readInt() == 0) {
                null
            } else {
                ShippingAddress.CREATOR.createFromParcel(parcel)
            }
            return ShippingAddressResponse(shippingAddress)
        }

        override fun newArray(size: Int): Array<ShippingAddressResponse?> {
            return arrayOfNulls(size)
        }
    }
}

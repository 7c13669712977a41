/*
 * Holds how a checkout purchase is delivered: a full shipping address, the id of a stored one, or
 * neither. It travels as JSON under snake_case keys and between Android components as a
 * Parcelable. writeToParcel and CREATOR must stay in step, reading fields in the order they were
 * written.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseDeliveryData(
    @JvmField
    @SerialName("shipping_address")
    var shippingAddress: ShippingAddress? = null,
    @JvmField
    @SerialName("shipping_address_id")
    var shippingAddressId: Long? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        val shippingAddress = shippingAddress
        if (shippingAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The address writes its own fields inline right after the flag, so createFromParcel
            // passes the same parcel to ShippingAddress.CREATOR at that position.
            shippingAddress.writeToParcel(dest, flags)
        }
        val shippingAddressId = shippingAddressId
        if (shippingAddressId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(shippingAddressId)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseDeliveryData> {
            override fun createFromParcel(parcel: Parcel): PurchaseDeliveryData {
                // Arguments run left to right, so the address flag and any address fields are
                // consumed before the id flag is read. For example, flags 0 then 1 give a null
                // address and the stored id.
                return PurchaseDeliveryData(
                    if (parcel.readInt() == 0) null else ShippingAddress.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                )
            }

            override fun newArray(size: Int): Array<PurchaseDeliveryData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

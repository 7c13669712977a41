/*
 * Parcels the state of the shipping address list screen: three callback id holders, the address
 * list, and optional addresses for a pending removal, the previous default and a pending default.
 * The write order in writeToParcel must match the read order in the Creator exactly. The address
 * list has no presence flag and is never null, and its size is written before its elements.
 */
package com.galrotro.android.ui.fragments

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.api.model.checkout.ShippingAddress

class ShippingAddressMasterFragmentState(
    val listRequestStateCallbackIdHolder: RxBinder2.StateCallbackIdHolder,
    val removeRequestStateCallbackIdHolder: RxBinder2.StateCallbackIdHolder,
    val setAsDefaultRequestStateCallbackIdHolder: RxBinder2.StateCallbackIdHolder,
    val addresses: ArrayList<ShippingAddress>,
    var pendingShippingAddressRemove: ShippingAddress?,
    var previousDefaultAddress: ShippingAddress?,
    var pendingDefaultAddress: ShippingAddress?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // All three holders are read back with !!, so each must be non-null when written.
        parcel.writeParcelable(listRequestStateCallbackIdHolder, flags)
        parcel.writeParcelable(removeRequestStateCallbackIdHolder, flags)
        parcel.writeParcelable(setAsDefaultRequestStateCallbackIdHolder, flags)
        // The count comes first. An empty list writes only 0 and restores as an empty ArrayList.
        parcel.writeInt(addresses.size)
        for (element in addresses) {
            parcel.writeParcelable(element, flags)
        }
        // These three may be null: writeParcelable records the null and readParcelable returns it
        // on restore.
        parcel.writeParcelable(pendingShippingAddressRemove, flags)
        parcel.writeParcelable(previousDefaultAddress, flags)
        parcel.writeParcelable(pendingDefaultAddress, flags)
    }

    class Creator : Parcelable.Creator<ShippingAddressMasterFragmentState> {
        override fun createFromParcel(parcel: Parcel) = ShippingAddressMasterFragmentState(
            parcel.readParcelable<RxBinder2.StateCallbackIdHolder>(ShippingAddressMasterFragmentState::class.java.classLoader)!!,
            parcel.readParcelable<RxBinder2.StateCallbackIdHolder>(ShippingAddressMasterFragmentState::class.java.classLoader)!!,
            parcel.readParcelable<RxBinder2.StateCallbackIdHolder>(ShippingAddressMasterFragmentState::class.java.classLoader)!!,
            run {
                val size = parcel.readInt()
                // The list is presized to the read count before the elements are added.
                ArrayList<ShippingAddress>(size).apply {
                    repeat(size) {
                        // The !! makes restoring throw if any address was written as null.
                        add(parcel.readParcelable<ShippingAddress>(ShippingAddressMasterFragmentState::class.java.classLoader)!!)
                    }
                }
            },
            parcel.readParcelable(ShippingAddressMasterFragmentState::class.java.classLoader),
            parcel.readParcelable(ShippingAddressMasterFragmentState::class.java.classLoader),
            parcel.readParcelable(ShippingAddressMasterFragmentState::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<ShippingAddressMasterFragmentState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddressMasterFragmentState> = Creator()
    }
}

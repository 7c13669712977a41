/*
 * Fragment state for the shipping address detail screen, written to and read back from a Parcel.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order: action
 * code, origin, save callback holder, errors, shown flag, payment method, initial address. The
 * nullable origin and error list are each preceded by a 0/1 presence flag, while the other
 * nullable fields rely on writeParcelable recording null.
 */
package com.galrotro.android.ui.fragments

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.java.tracker.TsmEnumUserShippingUiOrigin

class ShippingAddressDetailFragmentState(
    var actionCode: Int,
    var tsmEnumUserShippingUiOrigin: TsmEnumUserShippingUiOrigin?,
    val saveRequestStateCallbackIdHolder: RxBinder2.StateCallbackIdHolder,
    var errors: ArrayList<ApiError>?,
    var hasShownErrors: Boolean,
    var paymentMethod: PaymentMethod?,
    var initialShippingAddress: ShippingAddress?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actionCode)

        // A local copy lets the mutable property be smart-cast to non-null.
        val tsmEnumUserShippingUiOrigin = tsmEnumUserShippingUiOrigin
        if (tsmEnumUserShippingUiOrigin == null) {
            // 0 marks the origin as absent. On read, 0 gives null and any other value reads the
            // enum by name.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by name, so valueOf on read throws IllegalArgumentException if the string
            // names no constant.
            parcel.writeString(tsmEnumUserShippingUiOrigin.name)
        }

        parcel.writeParcelable(saveRequestStateCallbackIdHolder, flags)

        val errors = errors
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size precedes the elements so the reader loops exactly that many times. For
            // example, two errors write 1, 2, then two parcelables.
            parcel.writeInt(errors.size)
            for (element in errors) {
                parcel.writeParcelable(element, flags)
            }
        }

        // Written as 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (hasShownErrors) 1 else 0)
        parcel.writeParcelable(paymentMethod, flags)
        parcel.writeParcelable(initialShippingAddress, flags)
    }

    class Creator : Parcelable.Creator<ShippingAddressDetailFragmentState> {
        override fun createFromParcel(parcel: Parcel) = ShippingAddressDetailFragmentState(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else TsmEnumUserShippingUiOrigin.valueOf(parcel.readString()!!),
            parcel.readParcelable<RxBinder2.StateCallbackIdHolder>(ShippingAddressDetailFragmentState::class.java.classLoader)!!,
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<ApiError>(size).apply {
                    repeat(size) {
                        // The !! makes restoring throw if any error element was written as null.
                        add(parcel.readParcelable<ApiError>(ShippingAddressDetailFragmentState::class.java.classLoader)!!)
                    }
                }
            },
            parcel.readInt() != 0,
            parcel.readParcelable(ShippingAddressDetailFragmentState::class.java.classLoader),
            parcel.readParcelable(ShippingAddressDetailFragmentState::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<ShippingAddressDetailFragmentState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddressDetailFragmentState> = Creator()
    }
}

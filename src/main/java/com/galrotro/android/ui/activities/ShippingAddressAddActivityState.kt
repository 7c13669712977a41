/*
 * Keeps the state of the screen for adding a shipping address and turns it into a Parcel and back
 * by hand. writeToParcel writes the fields in a fixed order: the address, a presence flag and the
 * enum name, a presence flag with a count and each error, the action code, and last the payment
 * method. Creator reads them back in exactly that order, so any change to one side must be made on
 * the other. The companion exposes CREATOR as a static field through @JvmField, because Android
 * looks for a Parcelable creator there.
 */
package com.galrotro.android.ui.activities

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.java.tracker.TsmEnumUserShippingUiOrigin

data class ShippingAddressAddActivityState(
  var shippingAddress: ShippingAddress? = null,
  var tsmEnumUserShippingUiOrigin: TsmEnumUserShippingUiOrigin? = null,
  var errors: ArrayList<Parcelable?>? = null,
  var actionCode: Int = 0,
  var paymentMethod: PaymentMethod? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(shippingAddress, flags)
    // A 0/1 flag marks null, and a present enum is stored by name. valueOf reads it back and
    // throws if that name no longer matches a constant.
    if (tsmEnumUserShippingUiOrigin == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(tsmEnumUserShippingUiOrigin!!.name)
    }
    // A null list writes only the flag 0. An empty list writes 1 and then size 0, so null and
    // empty stay distinct after a round trip. Two errors, for example, write 1, 2 and then two
    // parcelables.
    if (errors == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      val size = errors!!.size
      parcel.writeInt(size)
      for (i in 0 until size) {
        parcel.writeParcelable(errors!![i], flags)
      }
    }
    parcel.writeInt(actionCode)
    parcel.writeParcelable(paymentMethod, flags)
  }

  class Creator : Parcelable.Creator<ShippingAddressAddActivityState> {
    override fun createFromParcel(parcel: Parcel): ShippingAddressAddActivityState {
      // This class's class loader is used for every nested parcelable read, including the errors
      // and the payment method.
      val shippingAddress = parcel.readParcelable<ShippingAddress>(ShippingAddressAddActivityState::class.java.classLoader)
      val tsmEnumUserShippingUiOrigin: TsmEnumUserShippingUiOrigin? = if (parcel.readInt() == 0) {
        null
      } else {
        TsmEnumUserShippingUiOrigin.valueOf(parcel.readString()!!)
      }
      var errors: ArrayList<Parcelable?>? = null
      if (parcel.readInt() != 0) {
        val errorCount = parcel.readInt()
        val list = ArrayList<Parcelable?>(errorCount)
        var i = 0
        while (i < errorCount) {
          list.add(parcel.readParcelable<Parcelable>(ShippingAddressAddActivityState::class.java.classLoader))
          i++
        }
        errors = list
      }
      // Kotlin evaluates arguments left to right, so actionCode is read before paymentMethod,
      // matching the write order.
      return ShippingAddressAddActivityState(
        shippingAddress,
        tsmEnumUserShippingUiOrigin,
        errors,
        parcel.readInt(),
        parcel.readParcelable(ShippingAddressAddActivityState::class.java.classLoader)
      )
    }

    override fun newArray(size: Int): Array<ShippingAddressAddActivityState?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ShippingAddressAddActivityState> = Creator()
  }
}

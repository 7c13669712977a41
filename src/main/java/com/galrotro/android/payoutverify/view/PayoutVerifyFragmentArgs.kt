/*
 * Wraps the one required PayoutMethod navigation argument and rebuilds it from a Bundle through
 * fromBundle. fromBundle checks, in order, that the key exists, that PayoutMethod can be stored in
 * a Bundle, and that the stored value is non-null, and it throws at the first check that fails.
 * Equality, hashing and toString depend on payoutDetails alone.
 */
package com.galrotro.android.payoutverify.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrotro.api.model.sales.PayoutMethod
import java.io.Serializable

class PayoutVerifyFragmentArgs(
  val payoutDetails: PayoutMethod,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PayoutVerifyFragmentArgs {
      // Set before any read so the bundle unmarshals PayoutMethod with this class's loader.
      bundle.classLoader = PayoutVerifyFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("payoutDetails")) {
        throw IllegalArgumentException("Required argument \"payoutDetails\" is missing and does not have an android:defaultValue")
      }

      if (!Parcelable::class.java.isAssignableFrom(PayoutMethod::class.java) &&
        !Serializable::class.java.isAssignableFrom(PayoutMethod::class.java)
      ) {
        throw UnsupportedOperationException(PayoutMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key whose stored value is null passes the containsKey check above but fails here.
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      val payoutDetails = bundle.get("payoutDetails") as PayoutMethod?
        ?: throw IllegalArgumentException("Argument \"payoutDetails\" is marked as non-null but was passed a null value.")

      return PayoutVerifyFragmentArgs(payoutDetails)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PayoutVerifyFragmentArgs) return false

    if (payoutDetails != other.payoutDetails) return false

    return true
  }

  override fun hashCode(): Int {
    var result1 = payoutDetails.hashCode()
    return result1
  }

  override fun toString(): String {
    return "PayoutVerifyFragmentArgs(payoutDetails=$payoutDetails)"
  }
}

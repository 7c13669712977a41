/*
 * Rebuilds the typed navigation arguments from a Bundle and checks that the single "args" entry is
 * present, non-null and of the contract's Args type. Each failure throws, so the caller gets
 * either a complete wrapper or an exception.
 */
package com.galrotro.twofactor.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination.Args
import java.io.Serializable

public data class TwoFactorVerificationFragmentArgs(
  public val args: Args,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TwoFactorVerificationFragmentArgs {
      // The bundle is given this class's loader so that the Parcelable or Serializable Args can be
      // read back from it.
      bundle.classLoader = TwoFactorVerificationFragmentArgs::class.java.classLoader
      val __args : Args?
      if (bundle.containsKey("args")) {
        // This guard rejects an Args type that the bundle could not store, with
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Args::class.java) ||
                Serializable::class.java.isAssignableFrom(Args::class.java)) {
          __args = bundle.get("args") as Args?
        } else {
          throw UnsupportedOperationException(Args::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just as a missing key is.
        if (__args == null) {
          throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      return TwoFactorVerificationFragmentArgs(__args)
    }
  }
}

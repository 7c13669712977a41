/*
 * Wraps the payout destination's arguments as navigation args. fromBundle rebuilds them from the
 * "args" entry of a bundle and fails at once rather than returning a partial object.
 */
package com.galrotro.android.payout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import java.io.Serializable

public data class PayoutFragmentArgs(
  public val args: PayoutNavDestination.Args,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PayoutFragmentArgs {
      // Points the bundle at this class's loader so that "args" can be deserialized into
      // PayoutNavDestination.Args.
      bundle.classLoader = PayoutFragmentArgs::class.java.classLoader
      val __args : PayoutNavDestination.Args?
      if (bundle.containsKey("args")) {
        // If Args is neither Parcelable nor Serializable, this throws
        // UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(PayoutNavDestination.Args::class.java) ||
            Serializable::class.java.isAssignableFrom(PayoutNavDestination.Args::class.java)) {
          __args = bundle.get("args") as PayoutNavDestination.Args?
        } else {
          throw UnsupportedOperationException(PayoutNavDestination.Args::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present but null "args" is rejected just like a missing one, so a built
        // PayoutFragmentArgs always holds a non-null value.
        if (__args == null) {
          throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      return PayoutFragmentArgs(__args)
    }
  }
}

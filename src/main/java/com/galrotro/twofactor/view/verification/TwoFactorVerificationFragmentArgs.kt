/*
 * Rebuilds the two-factor verification screen's navigation arguments from a Bundle. fromBundle
 * reads the single "args" entry, checks that its declared type can be stored in a bundle, and
 * wraps the non-null value in this NavArgs data class.
 */
package com.galrotro.twofactor.view.verification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import java.io.Serializable

public data class TwoFactorVerificationFragmentArgs(
    val args: TwoFactorVerificationNavDestination.Args,
) : NavArgs {
    public companion object {
        @JvmStatic
        @Suppress(
            "DEPRECATION", 
            "UNNECESSARY_NOT_NULL_ASSERTION"
        )
        public fun fromBundle(bundle: Bundle): TwoFactorVerificationFragmentArgs {
            // The class loader is set before the read so that a Parcelable or Serializable value
            // can be rebuilt as this module's Args class.
            bundle.setClassLoader(TwoFactorVerificationFragmentArgs::class.java.classLoader)
            val args = if (bundle.containsKey("args")) {
                // The type check runs before anything is read, so an Args type that is neither
                // Parcelable nor Serializable fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(TwoFactorVerificationNavDestination.Args::class.java) ||
                        Serializable::class.java.isAssignableFrom(TwoFactorVerificationNavDestination.Args::class.java)) {
                    // If the key exists but holds null, the elvis below turns it into
                    // IllegalArgumentException, so the returned args is never null.
                    bundle.get("args") as TwoFactorVerificationNavDestination.Args?
                } else {
                    throw
                            UnsupportedOperationException(TwoFactorVerificationNavDestination.Args::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                    ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
            } else {
                // A missing key also throws, because there is no fallback value.
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return TwoFactorVerificationFragmentArgs(args)
        }
    }
}

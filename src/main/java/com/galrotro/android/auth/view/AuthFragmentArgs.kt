/*
 * Holds the optional auth destination arguments and rebuilds them from a Bundle under the key
 * "args"; when that key is missing, the result has null args rather than an error.
 */
package com.galrotro.android.auth.view

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.destination.AuthNavDestination
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class AuthFragmentArgs(
    val args: AuthNavDestination.Args?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthFragmentArgs {
            // Sets this class's loader on the bundle so the stored Args value can be read back as
            // its own class.
            bundle.classLoader = AuthFragmentArgs::class.java.classLoader
            val __args : AuthNavDestination.Args?
            if (bundle.containsKey("args")) {
                // This reflection check is on the declared type: if Args were neither Parcelable
                // nor Serializable, any present key would throw here.
                if (Parcelable::class.java.isAssignableFrom(AuthNavDestination.Args::class.java) ||
                    Serializable::class.java.isAssignableFrom(AuthNavDestination.Args::class.java)) {
                    // The cast accepts a stored null, but a value of another type throws
                    // ClassCastException.
                    __args = bundle.get("args") as AuthNavDestination.Args?
                } else {
                    throw UnsupportedOperationException(AuthNavDestination.Args::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __args = null
            }
            return AuthFragmentArgs(__args)
        }
    }
}

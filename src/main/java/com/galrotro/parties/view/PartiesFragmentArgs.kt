/*
 * Rebuilds the fragment's navigation arguments from a Bundle. fromBundle requires the "args" key
 * to be present and non-null. It also checks that the Args type is Parcelable or Serializable
 * before reading the value with Bundle.get. If any of these checks fails, it throws
 * IllegalArgumentException or UnsupportedOperationException instead of returning.
 */
package com.galrotro.parties.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.destination.PartiesCreationNavDestination
import java.io.Serializable

public data class PartiesFragmentArgs(
    public val args: PartiesCreationNavDestination.Args
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PartiesFragmentArgs {
            // Sets the app's class loader so the bundle can unparcel the app-defined Args class
            // when it reads the value.
            bundle.setClassLoader(PartiesFragmentArgs::class.java.classLoader)
            val __args : PartiesCreationNavDestination.Args?
            if (bundle.containsKey("args")) {
                // The check tests the declared Args class, not the stored value, so it gives the
                // same result on every call.
                if (Parcelable::class.java.isAssignableFrom(PartiesCreationNavDestination.Args::class.java) ||
                          Serializable::class.java.isAssignableFrom(PartiesCreationNavDestination.Args::class.java)) {
                    __args = bundle.get("args") as PartiesCreationNavDestination.Args?
                } else {
                    throw UnsupportedOperationException(PartiesCreationNavDestination.Args::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return PartiesFragmentArgs(__args)
        }
    }
}

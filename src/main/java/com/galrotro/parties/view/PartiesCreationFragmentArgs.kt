/*
 * Rebuilds the creation screen's navigation arguments from a Bundle, reading one required value
 * under the key "args" and failing fast when it is missing, null or of a type a Bundle cannot
 * hold.
 */
package com.galrotro.parties.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.destination.PartiesCreationNavDestination
import java.io.Serializable

data class PartiesCreationFragmentArgs(
    val args: PartiesCreationNavDestination.Args,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartiesCreationFragmentArgs {
            // Lets the bundle find this module's classes when it unparcels the stored value.
            bundle.classLoader = PartiesCreationFragmentArgs::class.java.classLoader
            val __args: PartiesCreationNavDestination.Args?
            if (bundle.containsKey("args")) {
                // Decided by the Args class alone, so every call takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(PartiesCreationNavDestination.Args::class.java) ||
                    Serializable::class.java.isAssignableFrom(PartiesCreationNavDestination.Args::class.java)
                ) {
                    __args = bundle.get("args") as PartiesCreationNavDestination.Args?
                } else {
                    throw UnsupportedOperationException(PartiesCreationNavDestination.Args::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like an absent one.
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return PartiesCreationFragmentArgs(__args)
        }
    }
}

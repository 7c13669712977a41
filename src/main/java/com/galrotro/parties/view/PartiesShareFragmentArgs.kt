/*
 * Restores the share screen's Args object from a bundle under the key "args" and wraps it for
 * navigation. Reading throws when the key is missing, the value is null, or the Args class
 * implements neither Parcelable nor Serializable. Equality, hashing and string output all use the
 * wrapped value alone.
 */
package com.galrotro.parties.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.destination.PartiesShareNavDestination
import java.io.Serializable

public class PartiesShareFragmentArgs(
    public val args: PartiesShareNavDestination.Args,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PartiesShareFragmentArgs {
            // Setting the bundle's class loader to this module's loader lets the stored Args value
            // be unmarshalled with the right classes.
            bundle.classLoader = PartiesShareFragmentArgs::class.java.classLoader
            val __args : PartiesShareNavDestination.Args?
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(PartiesShareNavDestination.Args::class.java) ||
                        Serializable::class.java.isAssignableFrom(PartiesShareNavDestination.Args::class.java)) {
                    // If the stored value has some other type, this cast throws
                    // ClassCastException.
                    __args = bundle.get("args") as PartiesShareNavDestination.Args?
                } else {
                    throw UnsupportedOperationException(PartiesShareNavDestination.Args::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is treated as an error, because args is non-null.
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return PartiesShareFragmentArgs(__args)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PartiesShareFragmentArgs

        return args == other.args
    }

    override fun hashCode(): Int {
        var result = args.hashCode()
        return result
    }

    override fun toString(): String {
        return "PartiesShareFragmentArgs(args=$args)"
    }
}

/*
 * Converts the remove-guests screen's Args object to and from a bundle under the key "args".
 * fromBundle rejects a missing key or a null value. It also rejects an Args type that is neither
 * Parcelable nor Serializable. toBundle writes the value using whichever of those interfaces the
 * type implements. Both sides use the same key and the same type checks, so a bundle produced by
 * toBundle can be read back with fromBundle.
 */
package com.galrotro.parties.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.destination.PartiesRemoveGuestsNavDestination
import java.io.Serializable

public class PartiesRemoveGuestsFragmentArgs(
    public val args: PartiesRemoveGuestsNavDestination.Args,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PartiesRemoveGuestsFragmentArgs {
            bundle.classLoader = PartiesRemoveGuestsFragmentArgs::class.java.classLoader
            val __args : PartiesRemoveGuestsNavDestination.Args?
            if (bundle.containsKey("args")) {
                // Checked against the declared Args class rather than the stored value, so the
                // outcome is the same for every bundle.
                if (Parcelable::class.java.isAssignableFrom(PartiesRemoveGuestsNavDestination.Args::class.java) ||
                        Serializable::class.java.isAssignableFrom(PartiesRemoveGuestsNavDestination.Args::class.java)) {
                    __args = bundle.get("args") as PartiesRemoveGuestsNavDestination.Args?
                } else {
                    throw UnsupportedOperationException(PartiesRemoveGuestsNavDestination.Args::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reached when the key exists but holds null.
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return PartiesRemoveGuestsFragmentArgs(__args)
        }
    }

    /**
     * Equality requires exactly the same class and equal Args values; hashCode uses the same
     * single field, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PartiesRemoveGuestsFragmentArgs

        return args == other.args
    }

    override fun hashCode(): Int {
        var result = args.hashCode()
        return result
    }

    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PartiesRemoveGuestsNavDestination.Args::class.java)) {
            result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartiesRemoveGuestsNavDestination.Args::class.java)) {
            result.putSerializable("args", this.args as Serializable)
        } else {
            // Thrown for an Args type that implements neither interface, the same condition
            // fromBundle rejects.
            throw UnsupportedOperationException(PartiesRemoveGuestsNavDestination.Args::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "PartiesRemoveGuestsFragmentArgs(args=$args)"
    }
}

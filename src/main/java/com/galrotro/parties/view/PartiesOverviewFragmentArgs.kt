/*
 * Wraps the overview screen's single navigation argument, a PartiesOverviewNavDestination.Args
 * object, and restores it from a bundle under the key "args". Restoring fails fast when the key is
 * missing or the stored value is null. It also fails when the Args type is neither Parcelable nor
 * Serializable. Equality, hashing and toString delegate to the wrapped value.
 */
package com.galrotro.parties.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.destination.PartiesOverviewNavDestination
import java.io.Serializable

public class PartiesOverviewFragmentArgs(
    public val args: PartiesOverviewNavDestination.Args,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PartiesOverviewFragmentArgs {
            bundle.classLoader = PartiesOverviewFragmentArgs::class.java.classLoader
            val __args : PartiesOverviewNavDestination.Args?
            if (bundle.containsKey("args")) {
                // The check runs on the declared Args class, not on the stored value, so it gives
                // the same answer for every bundle.
                if (Parcelable::class.java.isAssignableFrom(PartiesOverviewNavDestination.Args::class.java) ||
                        Serializable::class.java.isAssignableFrom(PartiesOverviewNavDestination.Args::class.java)) {
                    // A value of another type stored under "args" makes this cast throw
                    // ClassCastException instead of the argument errors below.
                    __args = bundle.get("args") as PartiesOverviewNavDestination.Args?
                } else {
                    throw UnsupportedOperationException(PartiesOverviewNavDestination.Args::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return PartiesOverviewFragmentArgs(__args)
        }
    }

    /**
     * Two instances are equal only when their classes match exactly and their Args are equal, so a
     * subclass instance never equals this type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PartiesOverviewFragmentArgs

        return args == other.args
    }

    override fun hashCode(): Int {
        var result = args.hashCode()
        return result
    }

    override fun toString(): String {
        return "PartiesOverviewFragmentArgs(args=$args)"
    }
}

/*
 * Holds the single required string argument of the guest claim screen and rebuilds it from a
 * navigation bundle. A bundle where the key is absent or maps to null is rejected. Equality and
 * hashing compare only partiesClaimId.
 */
package com.galrotro.parties.view

import android.os.Bundle
import androidx.navigation.NavArgs

public class PartiesGuestClaimFragmentArgs(
    public val partiesClaimId: String,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PartiesGuestClaimFragmentArgs {
            // The class loader is set before reading so that values in the bundle resolve with
            // this module's classes.
            bundle.classLoader = PartiesGuestClaimFragmentArgs::class.java.classLoader
            val __partiesClaimId : String?
            if (bundle.containsKey("partiesClaimId")) {
                __partiesClaimId = bundle.getString("partiesClaimId")
                // getString returns null both for an explicit null entry and for a non-string
                // value under the key, so either case fails here.
                if (__partiesClaimId == null) {
                    throw IllegalArgumentException("Argument \"partiesClaimId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partiesClaimId\" is missing and does not have an android:defaultValue")
            }
            return PartiesGuestClaimFragmentArgs(__partiesClaimId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PartiesGuestClaimFragmentArgs

        return partiesClaimId == other.partiesClaimId
    }

    override fun hashCode(): Int {
        var result = partiesClaimId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PartiesGuestClaimFragmentArgs(partiesClaimId=$partiesClaimId)"
    }
}

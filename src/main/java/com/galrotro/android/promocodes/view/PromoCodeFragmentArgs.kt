/*
 * Reads the promo code screen's navigation arguments from a Bundle into a data class. Both fields
 * are nullable, so a missing key yields null, not an error.
 */
package com.galrotro.android.promocodes.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.destination.PromoCodeNavDestination.Args
import java.io.Serializable

public data class PromoCodeFragmentArgs(
    public val args: Args?,
    public val promoCode: String?,
) : NavArgs {
    public companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PromoCodeFragmentArgs {
            // Set first so the Bundle can find the Args class when it unparcels it.
            bundle.classLoader = PromoCodeFragmentArgs::class.java.classLoader
            val __args : Args?
            if (bundle.containsKey("args")) {
                // This type check runs only when the key is present. A non-Parcelable,
                // non-Serializable Args would fail only then.
                if (Parcelable::class.java.isAssignableFrom(Args::class.java) ||
                        Serializable::class.java.isAssignableFrom(Args::class.java)) {
                    // A stored null gives null. A value of another type throws ClassCastException.
                    __args = bundle.get("args") as Args?
                } else {
                    throw UnsupportedOperationException(Args::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __args = null
            }
            val __promoCode : String?
            if (bundle.containsKey("promoCode")) {
                // getString returns null for a stored null and for a non-String value.
                __promoCode = bundle.getString("promoCode")
            } else {
                __promoCode = null
            }
            return PromoCodeFragmentArgs(__args, __promoCode)
        }
    }
}

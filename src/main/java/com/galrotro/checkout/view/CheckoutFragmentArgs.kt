/*
 * Rebuilds the checkout fragment's navigation arguments from a Bundle. It requires the "args" key,
 * requires the declared Args type to be Parcelable or Serializable, and requires a non-null stored
 * value before wrapping it.
 */
package com.galrotro.checkout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.destination.CheckoutNavDestination
import java.io.Serializable

/**
 * Navigation arguments for the checkout fragment, wrapping [CheckoutNavDestination.Args].
 */
data class CheckoutFragmentArgs(val args: CheckoutNavDestination.Args) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
            // The class loader is set before reading so that the stored Args object's class can be
            // resolved when the bundle unparcels it.
            bundle.classLoader = CheckoutFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("args")) {
                throw java.lang.IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            } else {

                // These checks look at the declared Args class, not the stored value. If Args
                // implements neither interface, every call fails in the same way.
                val isParcelable = Parcelable::class.java.isAssignableFrom(CheckoutNavDestination.Args::class.java)
                val isSerializable = Serializable::class.java.isAssignableFrom(CheckoutNavDestination.Args::class.java)

                if (!isParcelable && !isSerializable) {
                    throw java.lang.UnsupportedOperationException(CheckoutNavDestination.Args::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that holds null throws here. A value of some other type fails earlier,
                // with a ClassCastException from the cast.
                val argument = bundle.get("args") as CheckoutNavDestination.Args?
                    ?: throw java.lang.IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                return CheckoutFragmentArgs(argument)
            }
        }
    }
}

/*
 * Reads the carousel's navigation arguments from a Bundle into a NavArgs wrapper. fromBundle
 * accepts only a non-null "args" entry and throws IllegalArgumentException when it is absent or
 * null.
 */
package com.galrotro.android.mlbticketscarousel.view

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.galrotro.contract.navigation.destination.MlbTicketsCarouselNavDestinationArgs

import java.io.Serializable

data class MlbTicketsCarouselFragmentArgs(
    @JvmField
    val args: MlbTicketsCarouselNavDestinationArgs,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION", "ThrowsCount")
        fun fromBundle(bundle: Bundle): MlbTicketsCarouselFragmentArgs? {
            // The class loader is set before reading so that the args object stored in the bundle
            // can be unmarshalled with this class's loader.
            bundle.setClassLoader(MlbTicketsCarouselFragmentArgs::class.java.classLoader)
            if(bundle.containsKey("args")) {
                // Checks the declared args type, not the stored value. It throws
                // UnsupportedOperationException only when that type is neither Parcelable nor
                // Serializable.
                val args = if (Parcelable::class.java.isAssignableFrom(MlbTicketsCarouselNavDestinationArgs::class.java) || Serializable::class.java.isAssignableFrom(MlbTicketsCarouselNavDestinationArgs::class.java)) {
                    bundle.get("args") as MlbTicketsCarouselNavDestinationArgs?
                } else {
                    throw UnsupportedOperationException(MlbTicketsCarouselNavDestinationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(args != null) {
                    return MlbTicketsCarouselFragmentArgs(args)
                } else {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

/*
 * Turns the Bundle passed to the listing detail destination into a typed wrapper around its single
 * required "args" value. fromBundle accepts it only if the key is present, the type is Parcelable
 * or Serializable, and the value is non-null; otherwise it throws.
 */
package com.galrotro.listingdetail.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.destination.ListingDetailNavDestination
import java.io.Serializable

data class ListingDetailFragmentArgs(
  val args: ListingDetailNavDestination.Args
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ListingDetailFragmentArgs {
      // Setting this class's loader lets the bundle unmarshal the app's Args type.
      bundle.setClassLoader(ListingDetailFragmentArgs::class.java.getClassLoader())
      val __args : ListingDetailNavDestination.Args?
      if (bundle.containsKey("args")) {
        if (Parcelable::class.java.isAssignableFrom(ListingDetailNavDestination.Args::class.java) ||
            Serializable::class.java.isAssignableFrom(ListingDetailNavDestination.Args::class.java)) {
          __args = bundle.get("args") as ListingDetailNavDestination.Args?
        } else {
          throw UnsupportedOperationException(ListingDetailNavDestination.Args::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key can still map to null, which fails here too.
        if (__args == null) {
          throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      return ListingDetailFragmentArgs(__args)
    }
  }
}

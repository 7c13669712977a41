/*
 * Reads the venue fragment's three navigation arguments out of a Bundle and fills a default for
 * each missing key: -1 for the id and null for the slug and the destination args. VenueFragment
 * then decides which of them to use.
 */
package com.galrotro.android.venue.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.destination.VenueNavDestination.VenueArgs
import java.io.Serializable

public data class VenueFragmentArgs(
  public val id: Long,
  public val slug: String?,
  public val destinationArgs: VenueArgs?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VenueFragmentArgs {
      // The class loader is set before any read, so that VenueArgs values stored in the bundle can
      // be unparcelled with this module's classes.
      bundle.classLoader = VenueFragmentArgs::class.java.classLoader
      val __id: Long
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        __id = -1L
      }
      val __slug: String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
      } else {
        __slug = null
      }
      val __destinationArgs: VenueArgs?
      if (bundle.containsKey("destination_args")) {
        // This check runs only when the key is present and throws for a VenueArgs type that a
        // Bundle could not have stored.
        if (!Parcelable::class.java.isAssignableFrom(VenueArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(VenueArgs::class.java)) {
           throw UnsupportedOperationException("${VenueArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        __destinationArgs = bundle.get("destination_args") as VenueArgs?
      } else {
        __destinationArgs = null
      }
      return VenueFragmentArgs(__id, __slug, __destinationArgs)
    }
  }
}

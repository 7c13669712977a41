/*
 * Typed navigation arguments for the checkout deeplink screen, read from a Bundle by fromBundle.
 * eventId and listingId are required and non-null, while marketName is optional.
 */
package com.galrotro.checkoutdeeplink.view

import android.os.Bundle

import androidx.navigation.NavArgs

data class CheckoutDeeplinkFragmentArgs(
  val eventId: String,
  val listingId: String,
  val marketName: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckoutDeeplinkFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel its contents with this
      // module's classes.
      bundle.classLoader = CheckoutDeeplinkFragmentArgs::class.java.classLoader
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        // A key that is present but holds null is rejected just like a missing key.
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __listingId : String?
      if (bundle.containsKey("listingId")) {
        __listingId = bundle.getString("listingId")
        if (__listingId == null) {
          throw IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue")
      }
      // marketName never throws: an absent key and a key holding null both give null.
      val __marketName : String?
      if (bundle.containsKey("marketName")) {
        __marketName = bundle.getString("marketName")
      } else {
        __marketName = null
      }
      return CheckoutDeeplinkFragmentArgs(__eventId, __listingId, __marketName)
    }
  }
}

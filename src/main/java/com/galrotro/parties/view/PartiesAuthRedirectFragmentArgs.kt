/*
 * Typed navigation arguments for the auth redirect fragment, holding one required claim id that
 * fromBundle reads from a Bundle under the key "partiesClaimId".
 */
package com.galrotro.parties.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class PartiesAuthRedirectFragmentArgs(val partiesClaimId: String) : NavArgs {

  @Suppress("DEPRECATION")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PartiesAuthRedirectFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = PartiesAuthRedirectFragmentArgs::class.java.classLoader
      // The key must be present and its value non-null; otherwise IllegalArgumentException is
      // thrown, so a returned instance always holds a string.
      val __partiesClaimId: String?
      if (bundle.containsKey("partiesClaimId")) {
        __partiesClaimId = bundle.getString("partiesClaimId")
        if (__partiesClaimId == null) {
          throw IllegalArgumentException("Argument \"partiesClaimId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"partiesClaimId\" is missing and does not have an android:defaultValue")
      }
      return PartiesAuthRedirectFragmentArgs(__partiesClaimId)
    }
  }
}

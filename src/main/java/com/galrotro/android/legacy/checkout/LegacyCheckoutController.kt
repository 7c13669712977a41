/*
 * Declares a member-less interface whose empty companion object lets extension functions be
 * attached to LegacyCheckoutController.Companion.
 */
package com.galrotro.android.legacy.checkout

public interface LegacyCheckoutController {
  public companion object
}

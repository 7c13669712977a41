/*
 * Declares a single inject hook that takes no target and returns nothing.
 */
package com.galrotro.venue.commerce.android.di.payment

interface VenueCommercePaymentSelectionDialogInjector {
  fun inject()
}

package com.galrotro.android.checkout.addons

interface CheckoutAddOnsAnalytics {

  /**
   * The tracker codes in CheckoutAddOnsAnalyticsImpl do not follow this declaration order.
   */
  enum class QuantitySelectionState {
    ADDED,
    UNSELECTED,
    RESELECTED,
    EDITED,
  }
}

package com.galrotro.android.checkout.addons

interface CheckoutAddOnsAnalytics {

  /**
   * The click id sent with each tracked event; null leaves the event's own default.
   */
  var clickId: Long?

  fun rootExtrasClicked()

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

/*
 * When a click id arrives, logs a Checkout "shipping address deleted" event. The click id itself
 * is not attached, and any exception from logging is caught and written to the activity logger.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.rx.observer.EmptySubscriber;

final class CheckoutActivity$25
  extends EmptySubscriber<Long>
{
  final CheckoutActivity activity;

  CheckoutActivity$25(CheckoutActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onNext(Long clickId)
  {
    try
    {
      this.activity.analytics.logEvent(null, "Checkout", "shipping address deleted", null, null);
      return;
    }
    catch (Exception e)
    {
      this.activity.logger.e(CheckoutActivity.TAG, "Error caught in tracking delivery method selection", e);
    }
  }
}

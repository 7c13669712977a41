/*
 * When a click id arrives, logs a Checkout "address selected" event and tracks a DELIVERY_ADDRESS
 * section edit of type USE_SAVED that carries the click id. Exceptions from either call are caught
 * and logged under CheckoutActivity.TAG instead of propagating.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.java.tracker.TsmCheckoutSectionEdit;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection;

final class CheckoutActivity$27
  extends EmptySubscriber<Long>
{
  final CheckoutActivity activity;

  CheckoutActivity$27(CheckoutActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onNext(Long clickId)
  {
    try
    {
      this.activity.analytics.logEvent(null, "Checkout", "address selected", null, null);
      Analytics analytics = this.activity.analytics;
      TsmCheckoutSectionEdit sectionEdit = new TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection.DELIVERY_ADDRESS, TsmEnumCheckoutSectionEditType.USE_SAVED);
      sectionEdit.click_id = clickId;
      // If logEvent throws, this tracking call is skipped and only the log entry remains.
      analytics.track(sectionEdit);
      return;
    }
    catch (Exception e)
    {
      this.activity.logger.e(CheckoutActivity.TAG, "Error caught in tracking shipping address selection", e);
    }
  }
}

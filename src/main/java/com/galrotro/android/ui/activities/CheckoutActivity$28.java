/*
 * When a click id arrives, logs a Checkout "shipping address added" event and tracks a
 * DELIVERY_ADDRESS section edit of type ADD that carries the click id. It differs from the address
 * selection and edit subscribers only in the event action and the edit type. Exceptions are caught
 * and logged under CheckoutActivity.TAG.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.java.tracker.TsmCheckoutSectionEdit;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection;

final class CheckoutActivity$28
  extends EmptySubscriber<Long>
{
  final CheckoutActivity activity;

  CheckoutActivity$28(CheckoutActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onNext(Long clickId)
  {
    try
    {
      this.activity.analytics.logEvent(null, "Checkout", "shipping address added", null, null);
      Analytics analytics = this.activity.analytics;
      TsmCheckoutSectionEdit sectionEdit = new TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection.DELIVERY_ADDRESS, TsmEnumCheckoutSectionEditType.ADD);
      sectionEdit.click_id = clickId;
      analytics.track(sectionEdit);
      return;
    }
    catch (Exception e)
    {
      this.activity.logger.e(CheckoutActivity.TAG, "Error caught in tracking shipping address add", e);
    }
  }
}

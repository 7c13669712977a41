/*
 * Records a ticket quantity change once a click id arrives. It logs a Checkout "quantity selected"
 * event labelled with the quantity given at construction, then tracks section and field edits for
 * QUANTITY stamped with the click id. Exceptions from any of these calls are caught and logged, so
 * a failure part way through leaves the earlier records in place.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.java.tracker.TsmCheckoutFieldEdit;
import com.galrotro.java.tracker.TsmCheckoutSectionEdit;
import com.galrotro.java.tracker.TsmEnumCheckoutFieldDataField;
import com.galrotro.java.tracker.TsmEnumCheckoutFieldEditType;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection;

final class CheckoutActivity$26
  extends EmptySubscriber<Long>
{
  final CheckoutActivity activity;
  final int quantity;

  CheckoutActivity$26(CheckoutActivity activity, int quantity)
  {
    this.activity = activity;
    this.quantity = quantity;
  }
  
  public final void onNext(Long clickId)
  {
    try
    {
      // The label is the decimal form of quantity; for example, 4 becomes "4".
      this.activity.analytics.logEvent(null, "Checkout", "quantity selected", String.valueOf(this.quantity), null);
      Analytics analytics = this.activity.analytics;
      TsmCheckoutSectionEdit sectionEdit = new TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection.QUANTITY, TsmEnumCheckoutSectionEditType.USE_SAVED);
      sectionEdit.click_id = clickId;
      analytics.track(sectionEdit);
      analytics = this.activity.analytics;
      TsmCheckoutFieldEdit fieldEdit = new TsmCheckoutFieldEdit(TsmEnumCheckoutFieldDataField.QUANTITY, TsmEnumCheckoutFieldEditType.UPDATE);
      fieldEdit.click_id = clickId;
      analytics.track(fieldEdit);
      return;
    }
    catch (Exception e)
    {
      this.activity.logger.e(CheckoutActivity.TAG, "Error caught in tracking quantity selection", e);
    }
  }
}

/*
 * Records a delivery option choice once a click id is available. It logs a Checkout "delivery
 * selected" event labelled with the delivery name, then tracks a section edit (DELIVERY_OPTION,
 * USE_SAVED) and a field edit (DELIVERY_OPTION, UPDATE), both stamped with the click id. Any
 * exception thrown during this tracking is caught and logged instead of propagating to the caller.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.checkout.DeliveryMethodNameEvaluator;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.api.model.checkout.PurchaseDelivery;
import com.galrotro.java.tracker.TsmCheckoutFieldEdit;
import com.galrotro.java.tracker.TsmCheckoutSectionEdit;
import com.galrotro.java.tracker.TsmEnumCheckoutFieldDataField;
import com.galrotro.java.tracker.TsmEnumCheckoutFieldEditType;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection;

final class CheckoutActivity$24
  extends EmptySubscriber<Long>
{
  final CheckoutActivity activity;
  final PurchaseDelivery newSelection;

  CheckoutActivity$24(CheckoutActivity activity, PurchaseDelivery newSelection)
  {
    this.activity = activity;
    this.newSelection = newSelection;
  }
  
  public final void onNext(Long clickId)
  {
    try
    {
      Analytics analytics = this.activity.analytics;
      CheckoutActivity checkoutActivity = this.activity;
      PurchaseDelivery delivery = this.newSelection;
      // A null selection gives a null label without calling DeliveryMethodNameEvaluator, which
      // otherwise receives both the delivery and the activity.
      String deliveryName = delivery != null ? DeliveryMethodNameEvaluator.evaluate(delivery, checkoutActivity) : null;
      analytics.logEvent(null, "Checkout", "delivery selected", deliveryName, null);
      // analytics is read again from the activity before each tracking call.
      analytics = this.activity.analytics;
      TsmCheckoutSectionEdit sectionEdit = new TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection.DELIVERY_OPTION, TsmEnumCheckoutSectionEditType.USE_SAVED);
      sectionEdit.click_id = clickId;
      analytics.track(sectionEdit);
      analytics = this.activity.analytics;
      TsmCheckoutFieldEdit fieldEdit = new TsmCheckoutFieldEdit(TsmEnumCheckoutFieldDataField.DELIVERY_OPTION, TsmEnumCheckoutFieldEditType.UPDATE);
      fieldEdit.click_id = clickId;
      analytics.track(fieldEdit);
    }
    catch (Exception e)
    {
      this.activity.logger.e(CheckoutActivity.TAG, "Error caught in tracking delivery method selection", e);
    }
  }
}

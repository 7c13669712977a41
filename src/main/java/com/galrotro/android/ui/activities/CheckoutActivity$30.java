/*
 * Records a payment choice once a click id arrives, using the input method type and payment method
 * captured at construction. The analytics call onCheckoutPaymentSelected receives both values, and
 * then a PAYMENT section edit of type USE_SAVED is tracked with the click id. Exceptions from
 * either step are caught and logged under CheckoutActivity.TAG.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.checkout.payment.CheckoutInputMethodType;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.java.tracker.TsmCheckoutSectionEdit;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection;

final class CheckoutActivity$30
  extends EmptySubscriber<Long>
{
  final CheckoutActivity activity;
  final CheckoutInputMethodType checkoutInputMethodType;
  final PaymentMethod paymentMethod;

  CheckoutActivity$30(CheckoutActivity activity, CheckoutInputMethodType checkoutInputMethodType, PaymentMethod paymentMethod)
  {
    this.activity = activity;
    this.checkoutInputMethodType = checkoutInputMethodType;
    this.paymentMethod = paymentMethod;
  }
  
  public final void onNext(Long clickId)
  {
    try
    {
      // Unlike the section edit below, this call is not given the click id.
      this.activity.analytics.onCheckoutPaymentSelected(this.checkoutInputMethodType, this.paymentMethod);
      Analytics analytics = this.activity.analytics;
      TsmCheckoutSectionEdit sectionEdit = new TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection.PAYMENT, TsmEnumCheckoutSectionEditType.USE_SAVED);
      sectionEdit.click_id = clickId;
      analytics.track(sectionEdit);
      return;
    }
    catch (Exception e)
    {
      this.activity.logger.e(CheckoutActivity.TAG, "Error caught in tracking payment selection", e);
    }
  }
}

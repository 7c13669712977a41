/*
 * Routes checkout API errors by the input method stored in the activity State. Android Pay errors
 * go to the activity's generalApiErrorReceiver, followed by CheckoutActivity.access$1800. Errors
 * for any other method go to a receiver bound to the payment methods card header. resetError
 * clears both receivers, whichever one showed the error.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.checkout.payment.CheckoutInputMethodType;
import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.android.error.ExpandingCardViewCheckoutErrorReceiver;
import com.galrotro.api.model.error.ApiError;

final class CheckoutActivity$16
  implements ApiErrorReceiver
{
  final CheckoutActivity activity;
  ApiErrorReceiver manualInputReceiver;

  CheckoutActivity$16(CheckoutActivity activity)
  {
    this.activity = activity;
    // This receiver is built once from the detail card's header view and paymentMethodsManager, so
    // both must exist when this object is constructed.
    this.manualInputReceiver = new ExpandingCardViewCheckoutErrorReceiver(this.activity.checkoutDetailCard.getPaymentMethodsExpandingCardHeaderView(), this.activity.paymentMethodsManager);
  }
  
  public final void resetError()
  {
    this.activity.generalApiErrorReceiver.resetError();
    this.manualInputReceiver.resetError();
  }
  
  public final void showError(ApiError error)
  {
    // Android Pay errors go to the general receiver, manual input errors to the payment card
    if (((CheckoutActivity.State)this.activity.getInstanceState()).checkoutInputMethodType == CheckoutInputMethodType.ANDROID_PAY)
    {
      this.activity.generalApiErrorReceiver.showError(error);
      CheckoutActivity.access$1800(this.activity);
      return;
    }
    this.manualInputReceiver.showError(error);
  }
}

/*
 * Implements ApiErrorReceiver by reporting each shown API error to the activity's analytics
 * through onCheckoutApiError; resetError does nothing, so nothing on screen is cleared.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.api.model.error.ApiError;

final class CheckoutActivity$15
  implements ApiErrorReceiver
{
  final CheckoutActivity activity;

  CheckoutActivity$15(CheckoutActivity activity)
  {
    this.activity = activity;
  }
  
  public final void resetError() {}
  
  public final void showError(ApiError error)
  {
    this.activity.analytics.onCheckoutApiError(error);
  }
}

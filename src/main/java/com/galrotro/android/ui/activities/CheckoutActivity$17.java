/*
 * Treats every API error as fatal, passing showFatalError the error's verbose message (or its
 * plain message when that is empty) along with the error; resetError does nothing.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.api.model.error.ApiError;

final class CheckoutActivity$17
  implements ApiErrorReceiver
{
  final CheckoutActivity activity;

  CheckoutActivity$17(CheckoutActivity activity)
  {
    this.activity = activity;
  }
  
  public final void resetError() {}
  
  public final void showError(ApiError error)
  {
    this.activity.showFatalError(error.getVerboseMessageOrMessageIfEmpty(), error);
  }
}

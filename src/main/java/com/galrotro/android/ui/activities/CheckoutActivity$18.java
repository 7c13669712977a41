/*
 * Shows API errors in the activity's inline error container, collecting them in errorText;
 * resetError hides the container and empties the text.
 */
package com.galrotro.android.ui.activities;

import android.text.TextUtils;

import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.api.model.error.ApiError;

final class CheckoutActivity$18
  implements ApiErrorReceiver
{
  final CheckoutActivity activity;

  CheckoutActivity$18(CheckoutActivity activity)
  {
    this.activity = activity;
  }
  
  public final void resetError()
  {
    this.activity.errorContainer.setVisibility(8);
    this.activity.errorText.setText(null);
  }
  
  public final void showError(ApiError error)
  {
    this.activity.errorContainer.setVisibility(0);
    CharSequence currentText = this.activity.errorText.getText();
    // Errors are appended, one per line
    if (!TextUtils.isEmpty(currentText)) {
      currentText = currentText + "\r\n";
    }
    // Each error is formatted through an activity string resource; for a second error the text
    // becomes the first line, then a CRLF, then the new formatted line.
    this.activity.errorText.setText(currentText + String.format(this.activity.getString(2131296494), new Object[] { error.getVerboseMessageOrMessageIfEmpty() }));
  }
}

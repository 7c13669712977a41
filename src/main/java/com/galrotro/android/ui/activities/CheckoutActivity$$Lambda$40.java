/*
 * Handles API errors during checkout by first passing every error to the activity's generic
 * content-state interceptor. A login-required error also opens the auth screen and is reported as
 * consumed; any other error is left unconsumed.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.IntentFactory;
import com.galrotro.android.error.ApiErrorInterceptor;
import com.galrotro.api.model.checkout.PurchaseContact;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ErrorCode;

final class CheckoutActivity$$Lambda$40 implements ApiErrorInterceptor {
    private final CheckoutActivity activity;

    CheckoutActivity$$Lambda$40(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    public boolean onApiError(ApiError apiError) {
        // This runs before the error code is checked, so generic error display happens even when
        // the login branch then takes the error.
        this.activity.genericShowContentStateErrorInterceptor.onApiError(apiError);
        if (apiError.getErrorCode() == ErrorCode.LOGIN_REQUIRED) {
            // Send the user to sign in, prefilling the e-mail already entered at checkout
            PurchaseContact contact = this.activity.checkoutDetailCard.getPurchaseContactNoValidate();
            // With no contact, the email is null and the auth screen opens with nothing prefilled.
            String email = contact == null ? null : contact.email;
            this.activity.startActivity(IntentFactory.getAuthIntent$128dc86c(this.activity,
                    apiError.getVerboseMessageOrMessageIfEmpty(), true, email));
            // Returning true marks the error as handled by this interceptor; every other error
            // code falls through to false.
            return true;
        }
        return false;
    }
}

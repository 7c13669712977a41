/*
 * ApiErrorInterceptor that, on any API error, puts the held CheckoutActivity back into its content
 * state and returns false from onApiError; the error itself is not read.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.error.ApiErrorInterceptor;
import com.galrotro.api.model.error.ApiError;

final class CheckoutActivity$$Lambda$1 implements ApiErrorInterceptor {
    private final CheckoutActivity arg$1;

    CheckoutActivity$$Lambda$1(CheckoutActivity checkoutActivity) {
        this.arg$1 = checkoutActivity;
    }

    @Override
    public final boolean onApiError(ApiError apiError) {
        this.arg$1.setStateContent();
        return false;
    }
}

/*
 * Subscriber that reports every API error from a failed purchase once a click id arrives. The
 * first pass logs a "Checkout" / "error" event per error with its code as a string. The second
 * pass tracks a checkout error event per error, with code, message, click id and category. An
 * empty list sends nothing.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.java.tracker.TsmCheckoutError;

import java.util.List;

final class CheckoutActivity$35 extends EmptySubscriber<Long> {
    private final CheckoutActivity activity;
    private final List errors;

    CheckoutActivity$35(CheckoutActivity checkoutActivity, List list) {
        this.activity = checkoutActivity;
        this.errors = list;
    }

    public final void onNext(Long clickId) {
        try {
            // The raw list is cast to ApiError elements; an element of another type throws
            // ClassCastException, which the catch logs, and all remaining errors go unreported.
            for (ApiError apiError : (List<ApiError>) this.errors) {
                this.activity.analytics.logEvent(null, "Checkout", "error", String.valueOf(apiError.getCode()), null);
            }
            // This pass starts only after the first loop ends, so every generic error event is
            // sent before any tracked error event.
            for (ApiError apiError : (List<ApiError>) this.errors) {
                TsmCheckoutError checkoutError = new TsmCheckoutError(apiError.getCode(), apiError.getMessage());
                checkoutError.click_id = clickId;
                // The error's category is converted by CheckoutActivity.access$4300 into the value
                // stored in error_category.
                checkoutError.error_category = CheckoutActivity.access$4300(apiError.getCategory());
                this.activity.analytics.track(checkoutError);
            }
        } catch (Exception e) {
            this.activity.logger.e(CheckoutActivity.TAG, "Error caught in tracking purchase errors", e);
        }
    }
}

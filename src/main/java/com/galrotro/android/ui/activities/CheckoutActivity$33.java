/*
 * Subscriber that reports a deleted payment method when a click id arrives. Unlike the add and
 * edit handlers, it passes the value to the EmptySubscriber base first and tracks no section-edit
 * event.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.api.model.checkout.PaymentMethod;

final class CheckoutActivity$33 extends EmptySubscriber<Long> {
    private final CheckoutActivity activity;
    private final PaymentMethod paymentMethod;

    CheckoutActivity$33(CheckoutActivity checkoutActivity, PaymentMethod paymentMethod) {
        this.activity = checkoutActivity;
        this.paymentMethod = paymentMethod;
    }

    public final void onNext(Long clickId) {
        // This call sits outside the try, so an exception thrown by the base onNext is not caught
        // here.
        super.onNext(clickId);
        try {
            this.activity.analytics.onCheckoutPaymentDeleted(this.paymentMethod);
        } catch (Exception e) {
            this.activity.logger.e(CheckoutActivity.TAG, "Error caught in tracking payment delete", e);
        }
    }
}

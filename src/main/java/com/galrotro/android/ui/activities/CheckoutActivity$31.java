/*
 * Subscriber that records a payment method being added at checkout once a click id arrives. It
 * first reports the add with the input method type and payment method captured at construction. It
 * then tracks a PAYMENT section ADD edit event tagged with that click id. An exception from either
 * call is caught and logged, so it is not thrown out of onNext.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.checkout.payment.CheckoutInputMethodType;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.java.tracker.TsmCheckoutSectionEdit;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection;

final class CheckoutActivity$31 extends EmptySubscriber<Long> {
    private final CheckoutActivity activity;
    private final CheckoutInputMethodType checkoutInputMethodType;
    private final PaymentMethod paymentMethod;

    CheckoutActivity$31(CheckoutActivity checkoutActivity, CheckoutInputMethodType checkoutInputMethodType, PaymentMethod paymentMethod) {
        this.activity = checkoutActivity;
        this.checkoutInputMethodType = checkoutInputMethodType;
        this.paymentMethod = paymentMethod;
    }

    public final void onNext(Long clickId) {
        try {
            // The checkout-level report gets no click id; only the section-edit event below
            // carries it.
            this.activity.analytics.onCheckoutPaymentAdded(this.checkoutInputMethodType, this.paymentMethod);
            TsmCheckoutSectionEdit sectionEdit = new TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection.PAYMENT, TsmEnumCheckoutSectionEditType.ADD);
            sectionEdit.click_id = clickId;
            this.activity.analytics.track(sectionEdit);
        } catch (Exception e) {
            this.activity.logger.e(CheckoutActivity.TAG, "Error caught in tracking payment add", e);
        }
    }
}

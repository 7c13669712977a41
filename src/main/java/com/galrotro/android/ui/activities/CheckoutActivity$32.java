/*
 * Subscriber that records an edit to a saved payment method once a click id arrives. It reports
 * the edit with the captured payment method, then tracks a PAYMENT section edit of type EDIT_SAVED
 * carrying the click id. Any exception from either step is logged and not rethrown.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.java.tracker.TsmCheckoutSectionEdit;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection;

final class CheckoutActivity$32 extends EmptySubscriber<Long> {
    private final CheckoutActivity activity;
    private final PaymentMethod paymentMethod;

    CheckoutActivity$32(CheckoutActivity checkoutActivity, PaymentMethod paymentMethod) {
        this.activity = checkoutActivity;
        this.paymentMethod = paymentMethod;
    }

    public final void onNext(Long clickId) {
        try {
            this.activity.analytics.onCheckoutPaymentEdited(this.paymentMethod);
            // EDIT_SAVED marks this as an edit, where the add handler uses ADD for the same
            // PAYMENT section.
            TsmCheckoutSectionEdit sectionEdit = new TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection.PAYMENT, TsmEnumCheckoutSectionEditType.EDIT_SAVED);
            sectionEdit.click_id = clickId;
            this.activity.analytics.track(sectionEdit);
        } catch (Exception e) {
            this.activity.logger.e(CheckoutActivity.TAG, "Error caught in tracking payment edit", e);
        }
    }
}

/*
 * Subscriber that records a saved contact edit once a click id arrives. It logs a "Checkout" /
 * "contact edited" event, then tracks a CONTACT section edit of type EDIT_SAVED tagged with the
 * click id. An exception from either step is logged instead of thrown.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.java.tracker.TsmCheckoutSectionEdit;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection;

final class CheckoutActivity$34 extends EmptySubscriber<Long> {
    private final CheckoutActivity activity;

    CheckoutActivity$34(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    public final void onNext(Long clickId) {
        try {
            this.activity.analytics.logEvent(null, "Checkout", "contact edited", null, null);
            // Same event shape as the payment edit handler, but with the CONTACT form section.
            TsmCheckoutSectionEdit sectionEdit = new TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection.CONTACT, TsmEnumCheckoutSectionEditType.EDIT_SAVED);
            sectionEdit.click_id = clickId;
            this.activity.analytics.track(sectionEdit);
        } catch (Exception e) {
            this.activity.logger.e(CheckoutActivity.TAG, "Error caught in tracking contact edit", e);
        }
    }
}

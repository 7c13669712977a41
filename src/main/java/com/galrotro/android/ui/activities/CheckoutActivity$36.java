/*
 * Subscriber that tracks a purchase attempt once a click id arrives. From the captured purchase
 * request params it builds a pay event with the listing id, event id, listing market name, total
 * price, ticket count and a delivery method name. It then sets the click id, checkout type and
 * payment method token and hands the event to analytics. Any exception, such as one from a null
 * listing or event in the params, is caught and logged, so the purchase flow itself is not
 * interrupted by tracking.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.checkout.DeliveryMethodNameEvaluator;
import com.galrotro.android.checkout.PurchaserFactory;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.api.model.checkout.LineItem;
import com.galrotro.api.model.checkout.LineItemRole;
import com.galrotro.api.util.LineItemsUtil;
import com.galrotro.java.tracker.TsmCheckoutPay;
import com.galrotro.java.tracker.TsmEnumCheckoutCheckoutType;

import java.math.BigDecimal;

final class CheckoutActivity$36 extends EmptySubscriber<Long> {
    private final CheckoutActivity activity;
    private final PurchaserFactory.Purchaser.PurchaseRequestParams purchaseRequestParams;

    CheckoutActivity$36(CheckoutActivity checkoutActivity, PurchaserFactory.Purchaser.PurchaseRequestParams purchaseRequestParams) {
        this.activity = checkoutActivity;
        this.purchaseRequestParams = purchaseRequestParams;
    }

    public final void onNext(Long clickId) {
        try {
            // The delivery method name comes from DeliveryMethodNameEvaluator, which is passed the
            // activity along with the method.
            String deliveryMethodName = DeliveryMethodNameEvaluator.evaluate(this.purchaseRequestParams.deliveryMethod, this.activity);
            // A null payment method yields a null token rather than failing.
            String paymentMethodToken = this.purchaseRequestParams.paymentMethod == null ? null : this.purchaseRequestParams.paymentMethod.token;
            // The price is taken from the line item whose role is TOTAL; when no such item is
            // found, totalPrice is sent as null.
            LineItem byRole = LineItemsUtil.getByRole(this.purchaseRequestParams.lineItems, LineItemRole.TOTAL);
            BigDecimal totalPrice = byRole != null ? byRole.totalPrice : null;
            // ANDROID_PAY only when a payment method exists and its androidPay is non-null; no
            // payment method, or one without androidPay, counts as CHECKOUT.
            TsmEnumCheckoutCheckoutType checkoutType = (this.purchaseRequestParams.paymentMethod == null || this.purchaseRequestParams.paymentMethod.androidPay == null) ? TsmEnumCheckoutCheckoutType.CHECKOUT : TsmEnumCheckoutCheckoutType.ANDROID_PAY;
            TsmCheckoutPay checkoutPay = new TsmCheckoutPay(this.purchaseRequestParams.listing.id, this.purchaseRequestParams.event.id, this.purchaseRequestParams.listing.marketName, totalPrice, this.purchaseRequestParams.numTickets, deliveryMethodName);
            checkoutPay.click_id = clickId;
            checkoutPay.checkout_type = checkoutType;
            checkoutPay.payment_method_token = paymentMethodToken;
            this.activity.analytics.track(checkoutPay);
        } catch (Exception e) {
            this.activity.logger.e(CheckoutActivity.TAG, "Error caught in tracking a purchase attempt", e);
        }
    }
}

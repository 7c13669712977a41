/*
 * Func1 that maps a Listing to request parameters built by the activity's purchaseRequestParams.
 * It uses the current payment method, the unvalidated purchase contact from the checkout card and
 * the shipping address selected in the instance state.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.maps.model.listing.Listing;

import rx.functions.Func1;

final class CheckoutActivity$$Lambda$22 implements Func1 {
    private final CheckoutActivity arg$1;

    CheckoutActivity$$Lambda$22(CheckoutActivity checkoutActivity) {
        this.arg$1 = checkoutActivity;
    }

    @Override
    public final Object call(Object obj) {
        CheckoutActivity checkoutActivity = this.arg$1;
        // All three values are read when call runs, so each emission uses whatever is selected at
        // that moment.
        return checkoutActivity.purchaseRequestParams((Listing) obj, checkoutActivity.paymentMethodsManager.getPaymentMethod(), checkoutActivity.checkoutDetailCard.getPurchaseContactNoValidate(), ((CheckoutActivity.State) checkoutActivity.getInstanceState()).selectedShippingAddress);
    }
}

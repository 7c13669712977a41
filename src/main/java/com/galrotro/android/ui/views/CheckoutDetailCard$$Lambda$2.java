package com.galrotro.android.ui.views;

/**
 * Forwards the inner shipping view's initial-load event to the card's checkout listener, and does
 * nothing when no listener is set.
 */
public final class CheckoutDetailCard$$Lambda$2 implements ShippingCheckoutCardInnerView.OnShippingInitialLoadListener {
    private final CheckoutDetailCard card;

    public CheckoutDetailCard$$Lambda$2(CheckoutDetailCard checkoutDetailCard) {
        this.card = checkoutDetailCard;
    }

    public final void onInitialLoad() {
        CheckoutDetailCard checkoutDetailCard = this.card;
        // The listener field is read at call time, so a listener set after this object was created
        // still gets the event.
        if (checkoutDetailCard.listener != null) {
            checkoutDetailCard.listener.onShippingInitialLoad();
        }
    }
}

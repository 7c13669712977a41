/*
 * Relays shipping-address selection changes from the inner shipping view to the card. When an
 * address is given, it rewrites the shipping header's title to the person's name and its subtitle
 * to a one-line address. It then either collapses the shipping header or passes the address to the
 * card's checkout listener, never both.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.checkout.shipping.ShippingAddressDisplay;
import com.galrotro.api.model.checkout.ShippingAddress;

public final class CheckoutDetailCard$$Lambda$1 implements ShippingCheckoutCardInnerView.OnSelectedShippingAddressChangedListener {
    private final CheckoutDetailCard card;

    public CheckoutDetailCard$$Lambda$1(CheckoutDetailCard checkoutDetailCard) {
        this.card = checkoutDetailCard;
    }

    public final void onSelectedShippingAddressChanged(ShippingAddress shippingAddress, boolean collapseView) {
        CheckoutDetailCard checkoutDetailCard = this.card;
        // A null address leaves the header text unchanged but still goes through the
        // collapse-or-notify step, so the checkout listener can receive null.
        if (shippingAddress != null) {
            checkoutDetailCard.shippingHeader.setHeaderTitle(ShippingAddressDisplay.getFirstAndLastName(checkoutDetailCard.getContext(), shippingAddress));
            checkoutDetailCard.shippingHeader.setHeaderSubtitle(ShippingAddressDisplay.getSingleLineAddress(checkoutDetailCard.getContext(), shippingAddress));
        }
        if (collapseView) {
            checkoutDetailCard.shippingHeader.collapseView(false);
        } else {
            checkoutDetailCard.notifyShippingDataUpdated(shippingAddress);
        }
    }
}

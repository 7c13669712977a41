/*
 * Maps a click id to the Observable<Purchase> that Purchaser.purchaseDocument builds with its
 * summary flag set to true. The inputs are the same as in PurchaseDocumentFunc, so a summary and a
 * final purchase can be made from identical values. All inputs except the click id are captured
 * once by the constructor and reused on every call.
 */
package com.galrotro.android.checkout;

import com.galrotro.api.model.Event;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.PurchaseContact;
import com.galrotro.api.model.checkout.PurchaseDelivery;
import com.galrotro.api.model.checkout.PurchasePaymentType;
import com.galrotro.api.model.checkout.ShippingAddress;
import com.galrotro.maps.model.listing.Listing;

import java.util.List;

import rx.functions.Func1;

public final class SummaryPurchaseDocumentFunc implements Func1 {
    private final PurchaserFactory.Purchaser purchaser;
    private final Listing listing;
    private final Event event;
    private final int numTickets;
    private final PurchaseDelivery deliveryMethod;
    private final PaymentMethod paymentMethod;
    private final PurchasePaymentType paymentType;
    private final ShippingAddress shippingAddress;
    private final List lineItems;
    private final PurchaseContact contact;

    /**
     * clickId must be a Long, or the cast throws ClassCastException. The true argument makes
     * PurchaseDocumentBuilder.build return the summary form, which suits the purchaseSummary API
     * rather than the final purchase post.
     */
    public final Object call(Object clickId) {
        return PurchaserFactory.Purchaser.purchaseDocument(true, (Long) clickId, this.listing, this.event,
                this.numTickets, this.deliveryMethod, this.paymentMethod, this.paymentType,
                this.shippingAddress, this.lineItems, this.contact);
    }

    /**
     * Arguments are stored without null checks. The lineItems list is kept by reference, not
     * copied, so a caller that changes it later changes every summary document built after that.
     */
    public SummaryPurchaseDocumentFunc(
            PurchaserFactory.Purchaser purchaser,
            Listing listing,
            Event event,
            int numTickets,
            PurchaseDelivery deliveryMethod,
            PaymentMethod paymentMethod,
            PurchasePaymentType paymentType,
            ShippingAddress shippingAddress,
            List lineItems,
            PurchaseContact contact
    ) {
        this.purchaser = purchaser;
        this.listing = listing;
        this.event = event;
        this.numTickets = numTickets;
        this.deliveryMethod = deliveryMethod;
        this.paymentMethod = paymentMethod;
        this.paymentType = paymentType;
        this.shippingAddress = shippingAddress;
        this.lineItems = lineItems;
        this.contact = contact;
    }
}

/*
 * Func1 that turns a PurchaseRequestParams into the Observable that carries out a purchase through
 * the captured Purchaser. It first requests a click id for the listing, event and ticket count,
 * then flatMaps that into a step that receives every request field. The result is zipped with the
 * purchaser's access token, which may be null, and each pair is flatMapped into the final step
 * built from the purchaser.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.checkout.PurchaserFactory;
import com.galrotro.android.checkout.PurchaserFactory$Purchaser$$Lambda$3;
import com.galrotro.android.checkout.PurchaserFactory$Purchaser$$Lambda$4;
import com.galrotro.android.rx.Func2Tupler;
import com.galrotro.api.model.Event;
import com.galrotro.api.model.checkout.LineItem;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.PurchaseContact;
import com.galrotro.api.model.checkout.PurchaseDelivery;
import com.galrotro.api.model.checkout.PurchasePaymentType;
import com.galrotro.api.model.checkout.ShippingAddress;
import com.galrotro.maps.model.listing.Listing;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class CheckoutActivity$$Lambda$18 implements Func1 {
    private final PurchaserFactory.Purchaser arg$1;

    CheckoutActivity$$Lambda$18(PurchaserFactory.Purchaser purchaser) {
        this.arg$1 = purchaser;
    }

    @Override
    public final Object call(Object obj) {
        // Every field is unpacked from this one request, so the click-id call and the following
        // step work with the same listing, event and ticket count.
        PurchaserFactory.Purchaser purchaser = this.arg$1;
        PurchaserFactory.Purchaser.PurchaseRequestParams purchaseRequestParams = (PurchaserFactory.Purchaser.PurchaseRequestParams) obj;
        Listing listing = purchaseRequestParams.listing;
        Event event = purchaseRequestParams.event;
        int numTickets = purchaseRequestParams.numTickets;
        PurchaseDelivery deliveryMethod = purchaseRequestParams.deliveryMethod;
        PaymentMethod paymentMethod = purchaseRequestParams.paymentMethod;
        PurchasePaymentType purchasePaymentType = purchaseRequestParams.paymentType;
        ShippingAddress shippingAddress = purchaseRequestParams.shippingAddress;
        List<LineItem> list = purchaseRequestParams.lineItems;
        PurchaseContact purchaseContact = purchaseRequestParams.contact;
        Observable flatMap = purchaser.clickId(listing, event, numTickets).flatMap(new PurchaserFactory$Purchaser$$Lambda$3(purchaser, listing, event, numTickets, deliveryMethod, paymentMethod, purchasePaymentType, shippingAddress, list, purchaseContact));
        // Observable.zip emits only once both sources have produced an item, pairing them in
        // order, and completes when either source completes; Func2Tupler combines each pair into
        // one value for PurchaserFactory$Purchaser$$Lambda$4.
        return Observable.zip(flatMap, purchaser.accessTokenOrNull(), new Func2Tupler()).flatMap(new PurchaserFactory$Purchaser$$Lambda$4(purchaser));
    }
}

/*
 * Func1 that builds the purchase Observable for a PurchaseRequestParams using the activity's
 * Purchaser and Logger. It requests a click id for the listing, event and ticket count, then
 * flatMaps that into a step that receives every request field. That stream goes through a
 * ThreatMetrix transformer and is then zipped with the purchaser's access token, which may be
 * null. Each pair is flatMapped into the next purchaser step, and every result passes a side step
 * that is given the purchaser and logger.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.checkout.PurchaserFactory;
import com.galrotro.android.checkout.PurchaserFactory$Purchaser$$Lambda$5;
import com.galrotro.android.checkout.PurchaserFactory$Purchaser$$Lambda$6;
import com.galrotro.android.checkout.PurchaserFactory$Purchaser$$Lambda$7;
import com.galrotro.android.checkout.ThreatMetrix;
import com.galrotro.android.checkout.ThreatMetrix$$Lambda$1;
import com.galrotro.android.contract.Logger;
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

final class CheckoutActivity$$Lambda$26 implements Func1 {
    private final CheckoutActivity arg$1;

    CheckoutActivity$$Lambda$26(CheckoutActivity checkoutActivity) {
        this.arg$1 = checkoutActivity;
    }

    @Override
    public final Object call(Object obj) {
        CheckoutActivity checkoutActivity = this.arg$1;
        PurchaserFactory.Purchaser.PurchaseRequestParams purchaseRequestParams = (PurchaserFactory.Purchaser.PurchaseRequestParams) obj;
        // The purchaser and logger are read from the activity each time call runs, not captured
        // when this object is built.
        PurchaserFactory.Purchaser purchaser = checkoutActivity.purchaser;
        Listing listing = purchaseRequestParams.listing;
        Event event = purchaseRequestParams.event;
        int numTickets = purchaseRequestParams.numTickets;
        PurchaseDelivery purchaseDelivery = purchaseRequestParams.deliveryMethod;
        PaymentMethod paymentMethod = purchaseRequestParams.paymentMethod;
        PurchasePaymentType purchasePaymentType = purchaseRequestParams.paymentType;
        ShippingAddress shippingAddress = purchaseRequestParams.shippingAddress;
        List<LineItem> list = purchaseRequestParams.lineItems;
        PurchaseContact purchaseContact = purchaseRequestParams.contact;
        Logger logger = checkoutActivity.logger;
        Observable flatMap = purchaser.clickId(listing, event, numTickets).flatMap(new PurchaserFactory$Purchaser$$Lambda$5(purchaser, listing, event, numTickets, purchaseDelivery, paymentMethod, purchasePaymentType, shippingAddress, list, purchaseContact));
        ThreatMetrix threatMetrix = purchaser.threatMetrix;
        // compose applies the ThreatMetrix$$Lambda$1 transformer to the whole click-id stream
        // before zip. zip waits for one item from each source and ends when either completes, and
        // doOnNext runs for each result without changing what subscribers receive.
        return Observable.zip(flatMap.compose(new ThreatMetrix$$Lambda$1(threatMetrix)), purchaser.accessTokenOrNull(), new Func2Tupler())
                .flatMap(new PurchaserFactory$Purchaser$$Lambda$6(purchaser))
                .doOnNext(new PurchaserFactory$Purchaser$$Lambda$7(purchaser, logger));
    }
}

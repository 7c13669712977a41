package com.galrotro.android.checkout;

import com.galrotro.domain.common.model.event.Event;
import com.galrotro.java.tracker.TsmEnumEventListingCheckoutUiOrigin;
import com.galrotro.maps.model.listing.Listing;

/**
 * Contract only. It names no order for calling initialize, connect, purchase and disconnect.
 */
public interface ExternalCheckoutController {

    /**
     * The callback for {@link ExternalCheckoutController#initialize(Listing, Event, int, ExternalCheckoutCallback, ListingWarningsTransformer.ListingWarningsCallback)}.
     */
    interface ExternalCheckoutCallback {

    }

    /**
     * @param listing the listing
     * @param event the event
     * @param quantity the quantity the user wants
     * @param callback the checkout callback
     * @param warningsCallback a way to obtain the warnings for a user
     */
    void initialize(Listing listing, Event event, int quantity, ExternalCheckoutCallback callback, ListingWarningsTransformer.ListingWarningsCallback warningsCallback);

    /**
     * connect and disconnect are declared as a pair, with no arguments.
     */
    void connect();

    void disconnect();

    void purchase();


    void trackExternalCheckout(PurchaseRequestParams purchaseRequestParams, boolean fromPurchaseAction, TsmEnumEventListingCheckoutUiOrigin origin);

}

/*
 * Subscriber that records a listing-checkout analytics event for each click id it receives. The
 * event is built from the captured state's event and listing and from the listing background view.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.java.tracker.TsmEventListingCheckout;

import java.math.BigDecimal;

class CheckoutActivity$14$1 extends EmptySubscriber<Long> {
    final CheckoutActivity$14 outer;
    final CheckoutActivity.State state;

    CheckoutActivity$14$1(CheckoutActivity$14 checkoutActivity$14, CheckoutActivity.State state) {
        super();
        this.outer = checkoutActivity$14;
        this.state = state;
    }

    public void onNext(Long clickId) {
        // The base handler runs first, before the event is built and tracked.
        super.onNext(clickId);
        // Deal quality is wrapped in a BigDecimal and quantity is widened to long to fit the
        // event's fields, and view-from-seat is read from the background view at this moment.
        TsmEventListingCheckout checkout = new TsmEventListingCheckout(this.state.event.id, this.state.listing.id,
                this.state.listing.isEticket, BigDecimal.valueOf(this.state.listing.dealQuality),
                this.outer.this$0.listingBackground.hasViewFromSeat(), this.state.listing.marketName,
                this.state.listing.pricePlusFees, (long) this.state.listing.quantity);
        // The click id is set as a field after construction, because the event constructor does
        // not take it.
        checkout.click_id = clickId;
        this.outer.this$0.analytics.track(checkout);
    }
}

/*
 * Opens the card's delivery-method popup on click; deliveryMethodSelector must already exist by
 * then, since show() is called on it directly.
 */
package com.galrotro.android.ui.views;

import android.view.View;

public final class ListingDetailCardView$$Lambda$7 implements View.OnClickListener {
    private final ListingDetailCardView cardView;

    private ListingDetailCardView$$Lambda$7(ListingDetailCardView listingDetailCardView) {
        this.cardView = listingDetailCardView;
    }

    public static View.OnClickListener lambdaFactory$(ListingDetailCardView listingDetailCardView) {
        return new ListingDetailCardView$$Lambda$7(listingDetailCardView);
    }

    public void onClick(View view) {
        this.cardView.deliveryMethodSelector.show();
    }
}

/*
 * Turns a quantity into the localized minimum-quantity message. The Integer is passed both as the
 * plural count and as the format argument, so for 4 it picks the plural form for 4 and inserts 4.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.R;

import rx.functions.Func1;

public final class ListingDetailCardView$$Lambda$2 implements Func1 {
    private final ListingDetailCardView cardView;

    public ListingDetailCardView$$Lambda$2(ListingDetailCardView listingDetailCardView) {
        this.cardView = listingDetailCardView;
    }

    @Override
    public Object call(Object obj) {
        ListingDetailCardView cardView = this.cardView;
        Integer num = (Integer) obj;
        return cardView.getResources().getQuantityString(R.plurals.checkout_quantity_min_quantity, num.intValue(), new Object[]{num});
    }
}

/*
 * A listing row that inflates the superdeal row layout. After the base listing binding, it fills a
 * circle background chosen by the listing's color and shows the deal-quality text.
 */
package com.galrotro.android.ui.views;

import android.content.Context;

import com.galrotro.android.R;
import com.galrotro.maps.model.listing.Listing;

public final class DealQualityListingView extends ListingView {

    public DealQualityListingView(Context context) {
        super(context);
    }

    @Override
    public final void setData(Listing data) {
        // Base binding runs first, then these two fields are filled from the same listing.
        super.setData(data);
        dealQualityContainer.setBackgroundResource(data.getListingColor().listingCircleDrawable);
        dealQualityText.setText(data.getDealQualityString());
    }

    @Override
    protected final void initialize(Context context) {
        inflate(context, R.layout.view_superdeal_listing_row, this);
    }
}

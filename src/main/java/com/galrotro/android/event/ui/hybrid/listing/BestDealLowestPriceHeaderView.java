/*
 * Header for a best-deal, lowest-price listing. The constructor inflates the layout into this
 * frame and grabs the inner ListingHeaderView. It then has the hosting context inject the filters
 * controller. setData later passes one listing's data to that inner header and hides its filter.
 */
package com.galrotro.android.event.ui.hybrid.listing;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.galrotro.android.event.view.BestDealLowestPriceHeaderViewInjector;
import com.galrotro.maps.LegacyListingFiltersController;
import com.galrotro.maps.model.listing.LegacyListing;

import java.util.Map;

import javax.inject.Inject;

import kotlin.Triple;

public class BestDealLowestPriceHeaderView extends FrameLayout {
    /**
     * Assigned only by the context's inject call in the constructor, so it stays null when the
     * view is shown in edit mode.
     */
    @Inject public LegacyListingFiltersController listingFiltersController;
    public ListingHeaderView listingHeaderView;

    public BestDealLowestPriceHeaderView(Context context) {
        super(context);
        View.inflate(context, 2131559014, this);
        listingHeaderView = (ListingHeaderView) findViewById(2131362842);

        // Skipped in the layout editor. Otherwise the context must implement
        // BestDealLowestPriceHeaderViewInjector, or the cast throws ClassCastException.
        if (!isInEditMode()) {
            ((BestDealLowestPriceHeaderViewInjector) context).inject(this);
        }
    }

    public void setData(Triple<LegacyListing, Map<Integer, String>, Integer> triple) {
        ListingHeaderView listingHeaderView = this.listingHeaderView;
        // Passes the listing, the map from integer to string, null, and the unboxed third element.
        // A null third element throws NullPointerException while unboxing.
        listingHeaderView.setTitleForDealQualityABTest(triple.getFirst(), triple.getSecond(), null, triple.getThird().intValue());
        // 8 is View.GONE, so the filter takes no layout space in this header.
        listingHeaderView.filter.setVisibility(8);
    }
}

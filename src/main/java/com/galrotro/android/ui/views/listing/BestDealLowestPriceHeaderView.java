/*
 * Wraps a ListingHeaderView and fills it with a deal-count or deal-quality title from a triple of
 * listing, bucket names by id and deal count, with the filter control hidden. Outside edit mode it
 * is injected from the context's component, so the context must be a BaseFragmentActivity.
 */
package com.galrotro.android.ui.views.listing;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.galrotro.android.R;
import com.galrotro.android.dagger.injectors.BestDealLowestPriceHeaderViewInjector;
import com.galrotro.android.ui.activities.BaseFragmentActivity;
import com.galrotro.maps.ListingFiltersController;
import com.galrotro.maps.model.listing.Listing;

import java.util.Map;

import javax.inject.Inject;

import kotlin.Triple;

public class BestDealLowestPriceHeaderView extends FrameLayout {
    @Inject
    public ListingFiltersController listingFiltersController;

    public ListingHeaderView listingHeaderView;

    public BestDealLowestPriceHeaderView(Context context) {
        super(context);
        inflate(context, R.layout.view_best_deal_lowest_price_header, this);

        listingHeaderView = findViewById(R.id.listings_header);

        if (!isInEditMode()) {
            BestDealLowestPriceHeaderViewInjector injector = (BestDealLowestPriceHeaderViewInjector) ((BaseFragmentActivity) context).getComponent();
            injector.inject(this);
        }
    }

    /**
     * The null sort method never equals SORT_BY_BEST_SEAT, so PACKAGE and PRIME listings get their
     * deal quality label. The filter is hidden after the title call because that call can make it
     * visible.
     */
    public void setData(Triple<Listing, Map<Integer, String>, Integer> data) {
        listingHeaderView.setTitleForDealQualityABTest(
                data.getFirst(),
                data.getSecond(),
                null,
                data.getThird());
        listingHeaderView.filter.setVisibility(View.GONE);
    }
}

/*
 * Drives the header above a listings list: a title, an optional deals suffix, a score help icon,
 * and filter and close controls, each wired to a click handler at construction. Callers pick one
 * of three title modes. Each mode returns early when the title already shows the text; otherwise
 * it starts a transition before changing text, colour and visibility. Deal mode and best-deals
 * mode apply the secondary text colour and show the filter, while plain listing mode leaves colour
 * and filter as earlier calls set them.
 */
package com.galrotro.android.ui.views.listing;

import android.content.Context;
import android.content.res.Resources;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.galrotro.android.R;
import com.galrotro.android.utilities.DealQualityABTestUtils;
import com.galrotro.maps.helper.ListingHelper;
import com.galrotro.maps.helper.ListingSortMethod;
import com.galrotro.maps.model.listing.DealQualityBucket;
import com.galrotro.maps.model.listing.Listing;

import java.util.Map;

/**
 * Header view shown above the listings
 */
public class ListingHeaderView extends ConstraintLayout {
    public TextView title;
    public TextView listingDeal;
    public View filter;
    public View close;
    public ImageView scoreHelp;
    public int noDealColor;
    public String noDeals;
    public String best;
    /**
     * Set through setOnHeaderClickListener and null until then.
     */
    public OnHeaderClickListener listener;

    public interface OnHeaderClickListener {
        void onScoreHelpClick();

        void onFilterClick();

        void onCloseClick();
    }

    public ListingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_listing_header, this);

        title = findViewById(R.id.view_listing_header_title);
        // The title, the deals suffix and the score help icon each get their own
        // HeaderTextClickListener instance; filter and close use separate listener types.
        title.setOnClickListener(new HeaderTextClickListener(this));
        scoreHelp = findViewById(R.id.view_listing_header_question);
        scoreHelp.setOnClickListener(new HeaderTextClickListener(this));
        listingDeal = findViewById(R.id.view_listing_header_title_deals);
        listingDeal.setOnClickListener(new HeaderTextClickListener(this));
        filter = findViewById(R.id.view_listing_header_filter);
        filter.setOnClickListener(new FilterClickListener(this));
        close = findViewById(R.id.view_listing_header_close);
        close.setOnClickListener(new CloseClickListener(this));

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // Resolved once here and reused by the title setters.
        noDealColor = ContextCompat.getColor(getContext(), R.color.sg_brand_text_secondary);

        Resources res = getResources();

        res.getString(R.string.listings_sort_by_price);
        noDeals = res.getString(R.string.listings_no_deals);
        best = res.getString(R.string.listings_best);
    }

    /**
     * Skips everything when the text is unchanged, so repeated calls with the same title do not
     * animate.
     */
    private void setTitlePriv(String text) {
        if (title.getText().equals(text)) {
            return;
        }

        TransitionManager.beginDelayedTransition(this);
        title.setText(text);
        title.setTextColor(noDealColor);
        title.setVisibility(VISIBLE);
        listingDeal.setVisibility(GONE);
        scoreHelp.setVisibility(INVISIBLE);
        filter.setVisibility(VISIBLE);
    }

    /**
     * Works like setTitlePriv but does not recolour the title or touch the filter, so those keep
     * whatever state earlier calls left.
     */
    private void setTitleText(String text) {
        if (title.getText().equals(text)) {
            return;
        }

        TransitionManager.beginDelayedTransition(this);
        title.setText(text);
        title.setVisibility(VISIBLE);
        listingDeal.setVisibility(GONE);
        scoreHelp.setVisibility(INVISIBLE);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Set the title for the best deals header
     *
     * @param listing listing of interest
     */
    public void setTitleForBestDeals(Listing listing) {
        // The early return checks the title alone, so once the best title is showing, the suffix
        // and colours are not applied again.
        if (title.getText().equals(best)) {
            return;
        }

        TransitionManager.beginDelayedTransition(this);
        title.setText(best);
        title.setTextColor(noDealColor);
        listingDeal.setText(R.string.listings_suffix_deals);
        listingDeal.setTextColor(noDealColor);
        title.setVisibility(VISIBLE);
        listingDeal.setVisibility(VISIBLE);
        scoreHelp.setVisibility(INVISIBLE);
        filter.setVisibility(VISIBLE);
    }

    /**
     * Set the title for the deal quality A/B test
     *
     * @param listing           listing of interest
     * @param bucketNamesById   bucket name map
     * @param sortMethod        current sort method
     * @param numDealsAvailable number of deals available
     */
    public void setTitleForDealQualityABTest(Listing listing, Map<Integer, String> bucketNamesById, ListingSortMethod sortMethod, int numDealsAvailable) {
        // Show number of deals by default
        String listingsNumDeals = getContext().getString(R.string.listings_num_deals, numDealsAvailable);
        // Example: with numDealsAvailable 4, the title is the deals-count string formatted with 4.
        // If the bucket is PACKAGE or PRIME and the sort is anything but best seat, including
        // null, the label from DealQualityABTestUtils replaces it.
        DealQualityBucket bucket = listing.getDealQualityBucket();
        if (sortMethod != ListingSortMethod.SORT_BY_BEST_SEAT && (bucket == DealQualityBucket.PACKAGE || bucket == DealQualityBucket.PRIME)) {
            // OTHERWISE show the deal quality of interest
            listingsNumDeals = DealQualityABTestUtils.getDealQualityLabel(getContext(), listing, bucketNamesById);
        }

        setTitlePriv(listingsNumDeals);
    }

    /**
     * Set the  titles normally
     *
     * @param firstListing       listing of interest
     * @param forceSectionNaming whether to force section naming in the title
     */
    public void setTitleForListing(Listing firstListing, boolean forceSectionNaming) {
        // The title text comes entirely from ListingHelper; this view only applies it through
        // setTitleText.
        final String rowOrTicketTypeTitle = ListingHelper.getListingTitle(
                getContext(),
                firstListing,
                forceSectionNaming,
                true,
                null
        );

        setTitleText(rowOrTicketTypeTitle);
    }
}

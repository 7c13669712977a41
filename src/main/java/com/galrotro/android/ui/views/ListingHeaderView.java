/*
 * Renders the header above a listing list in one of two modes: a colored deal-score title with the
 * help and filter buttons, or a neutral section title. initialize inflates the layout, binds the
 * annotated fields with ButterKnife, and caches a neutral text color and a general-admission
 * string for the section mode. The three buttons forward clicks to an optional
 * OnHeaderClickListener and do nothing while none is set. Both title methods rely on initialize
 * having run, since they use the bound fields.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrotro.maps.R;
import com.galrotro.maps.R2;
import com.galrotro.maps.helper.ListingHelper;
import com.galrotro.maps.model.listing.Listing;
import com.galrotro.maps.model.listing.ListingBucket;

public class ListingHeaderView extends RelativeLayout {

    @BindView(R2.id.title)
    TextView title;

    @BindView(R2.id.scoreHelp)
    ImageButton scoreHelp;

    @BindView(R2.id.filterOptions)
    TextView listingDeal;

    @BindView(R2.id.filter)
    ImageButton filter;

    @BindView(R2.id.close)
    ImageButton close;

    String generalAdmissionHeader;
    int noDealColor;

    private OnHeaderClickListener listener;

    public ListingHeaderView(Context context) {
        this(context, null);
    }

    public ListingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ListingHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        inflate(getContext(), 2130903383, this);

        // Binding must follow inflate, because the annotated views only exist once the layout has
        // been added to this view.
        ButterKnife.bind(this);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        // Cached once here so setTitleForSection does not look these resources up on every call.
        noDealColor = ContextCompat.getColor(getContext(), 2131623979);
        generalAdmissionHeader = getResources().getString(2131296888);
    }

    @OnClick(R2.id.filter)
    void onFilterClick() {
        if (listener != null) {
            listener.onFilterClick();
        }
    }

    @OnClick(R2.id.scoreHelp)
    void onScoreHelpClick() {
        if (listener != null) {
            listener.onScoreHelpClick();
        }
    }

    @OnClick(R2.id.close)
    void onCloseClick() {
        if (listener != null) {
            listener.onCloseClick();
        }
    }

    /**
     * Title text and color come from the listing's bucket. The deal label is shown for every
     * bucket except NONE. The score help and filter buttons are made visible again, which undoes
     * setTitleForSection making score help invisible.
     */
    public void setTitleForSortingByDealScore(Listing listing) {
        ListingBucket bucket = listing.getListingColor();
        int color = ContextCompat.getColor(getContext(), bucket.rgbColorRes);
        title.setText(getContext().getString(bucket.bucketTitleRes));
        title.setTextColor(color);

        listingDeal.setVisibility(VISIBLE);
        if (bucket == ListingBucket.NONE) {
            listingDeal.setVisibility(GONE);
        } else {
            listingDeal.setVisibility(VISIBLE);
        }

        listingDeal.setText(2131296886);

        scoreHelp.setVisibility(VISIBLE);
        filter.setVisibility(VISIBLE);
    }

    /**
     * ListingHelper turns the raw section name into display text, given a second resource string
     * and the cached general-admission header. The header changes only when that text differs from
     * what is shown, so repeated calls with the same section skip the animated transition. A
     * change resets the color to the neutral one, hides the deal label, and makes score help
     * invisible while it still takes up space.
     */
    public void setTitleForSection(String sectionName) {
        String section = ListingHelper.getPrettySectionName(sectionName, getResources().getString(2131297248), generalAdmissionHeader);

        if (!title.getText().equals(section)) {
            TransitionManager.beginDelayedTransition(this);
            title.setText(section);
            title.setTextColor(noDealColor);
            listingDeal.setVisibility(GONE);
            scoreHelp.setVisibility(INVISIBLE);
        }
    }

    /*
     * Public Interfaces
     */

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the header's button clicks, one method per button, from the handlers above.
     */
    public interface OnHeaderClickListener {

        void onFilterClick();

        void onScoreHelpClick();

        void onCloseClick();

    }

}

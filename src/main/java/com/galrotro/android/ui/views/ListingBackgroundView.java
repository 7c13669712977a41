/*
 * Frame layout behind a listing item that can show either an image or a seat map, each kept in a
 * ViewStub until it is needed. The constructors inflate the layout, bind both stubs and, outside
 * the layout editor, fill the injected fields from the hosting activity's component. Callers set
 * event, listing and viewFromSeatUrl before calling hasViewFromSeat or getPerformerImage. When
 * run, requestMapDataCall asks the map data controller for config, geometry and listings and then
 * schedules the listing highlight on the map view. Detaching removes both runnables from the map
 * view and drops the click subscription and listener.
 */
package com.galrotro.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.dagger.injectors.views.ListingBackgroundViewInjector;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.activities.BaseFragmentActivity;
import com.galrotro.android.utilities.aip.AipHelper;
import com.galrotro.api.model.Event;
import com.galrotro.maps.ListingToBucketMapper;
import com.galrotro.maps.MapDataController;
import com.galrotro.maps.mapbox.GalroTroMapView;
import com.galrotro.maps.mapbox.StaticMapDataBridge;
import com.galrotro.maps.model.listing.Listing;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Listing background that can show an image or a seat map.
 */
public class ListingBackgroundView extends FrameLayout {

    @Inject public Picasso picasso;
    @Inject public MapDataController mapDataController;
    @Inject public ListingToBucketMapper listingToBucketMapper;
    @Inject StaticMapDataBridge staticMapDataBridge;
    @Inject public AipHelper pricingHelper;
    @Inject Logger logger;

    @BindView(R.id.view_event_listing_item_image_stub) ViewStub imageViewStub;
    @BindView(R.id.listing_map_view_stub) public ViewStub mapViewStub;

    @Nullable public ImageView imageView;
    @Nullable public GalroTroMapView mapView;

    private String performerImageUrl;
    public String viewFromSeatUrl;
    @NonNull public Event event;
    @NonNull public Listing listing;
    public Bundle pendingCreateInstance;
    public Subscription clicksSubscription;

    public ListingBackgroundView(Context context) {
        super(context);
        init(context);
    }

    public ListingBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListingBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ListingBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

        // FrameLayout skips its own onDraw by default, and this clears that flag so the view's
        // drawing code runs.
        setWillNotDraw(false);

        inflate(context, R.layout.view_listing_background, this);
        ButterKnife.bind(this);

        // The layout editor preview stops here, so the cast and injection below never run there
        // and the injected fields stay null.
        if (isInEditMode()) {
            return;
        }

        // The context must be a BaseFragmentActivity whose component implements
        // ListingBackgroundViewInjector, otherwise either cast throws ClassCastException.
        BaseFragmentActivity baseFragmentActivity = (BaseFragmentActivity) getContext();
        ((ListingBackgroundViewInjector) baseFragmentActivity.component).inject(this);
    }

    @Override protected void onDetachedFromWindow() {
        clearClicksSubscription();
        // Pending runnables are removed so neither map request nor highlight fires after the view
        // has left the window.
        if (mapView != null) {
            mapView.removeCallbacks(requestMapDataCall);
            mapView.removeCallbacks(requestListingCall);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Unsubscribes only a subscription that is still live; the click listener is cleared in every
     * case.
     */
    public final void clearClicksSubscription() {
        if (clicksSubscription != null && !clicksSubscription.isUnsubscribed()) {
            clicksSubscription.unsubscribe();
            clicksSubscription = null;
        }
        setOnClickListener(null);
    }

    /**
     * A ViewStub can be inflated only once, so the null check makes repeat calls reuse the first
     * ImageView instead of inflating again.
     */
    public final void checkAndInflateImageView() {
        if (imageView == null) {
            imageView = (ImageView) imageViewStub.inflate();
        }
    }

    /**
     * True only when both model objects are set and the URL is neither null nor empty.
     */
    public final boolean hasViewFromSeat() {
        return listing != null && event != null && !TextUtils.isEmpty(viewFromSeatUrl);
    }

    /**
     * Caches the primary performer's explore image on first use; if that image is null the cache
     * stays null and the lookup is repeated next call.
     */
    @Nullable public String getPerformerImage() {
        if (performerImageUrl == null && event != null && event.getPrimaryPerformer() != null) {
            performerImageUrl = event.getPrimaryPerformer().getExploreImage();
        }
        return performerImageUrl;
    }

    /**
     * Reads listing when it runs, not when it is posted, so the highlighted listing is whichever
     * one is set at that moment.
     */
    private Runnable requestListingCall = new Runnable() {
        @Override public void run() {
            mapView.highlightListing(listing);
        }
    };

    public Runnable requestMapDataCall = new Runnable() {
        @Override public void run() {
            // Config, geometry and listings are requested in this order, each with a null
            // argument.
            mapDataController.requestMapConfig().call(null);
            mapDataController.requestMapGeometry().call(null);
            mapDataController.requestListings().call(null);

            // Highlight the listing after a short delay
            mapView.postOnAnimationDelayed(requestListingCall, 500);
        }
    };
}

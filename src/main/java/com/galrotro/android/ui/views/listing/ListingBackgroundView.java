/*
 * Picks one background for a listing and shows it, in this order: a view-from-seat photo, then a
 * non-interactive venue map, then the primary performer's image, then a repeating pattern. The
 * image view and map view come from stubs inflated on first need and reused by later setData
 * calls. The host activity's lifecycle callbacks reach the map only once it exists. A saved state
 * that arrives earlier is held for the map's own onCreate. Map data is requested through a
 * runnable posted for the next animation frame and removed on detach.
 */
package com.galrotro.android.ui.views.listing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.ImageView;

import com.galrotro.android.R;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dagger.injectors.views.ListingBackgroundViewInjector;
import com.galrotro.android.playstoreprompt.R$id;
import com.galrotro.android.ui.R$string;
import com.galrotro.android.ui.activities.BaseFragmentActivity;
import com.galrotro.android.ui.view.ForegroundConstraintLayout;
import com.galrotro.android.utilities.FinishingPicassoCallback;
import com.galrotro.android.utilities.aip.AllInPricingHelper;
import com.galrotro.api.model.venue.config.MapConfig;
import com.galrotro.domain.common.model.Image;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.maps.ListingToBucketMapper;
import com.galrotro.maps.MapDataController;
import com.galrotro.maps.mapbox.MapModelConverter;
import com.galrotro.maps.mapbox.GalroTroMapView;
import com.galrotro.maps.model.listing.Listing;
import com.sebchlan.picassocompat.PicassoCompat;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Displays a map, ViewFromSeat or an event image as the background of a {@link Listing}
 */
public class ListingBackgroundView extends ForegroundConstraintLayout implements BaseFragmentActivity.FullLifecycleEventCallback {

    @Inject public PicassoCompat picasso;
    @Inject public AllInPricingHelper pricingHelper;
    @Inject public Logger logger;
    @Inject public MapDataController mapDataController;
    @Inject public ListingToBucketMapper listingToBucketMapper;
    @Inject public MapModelConverter mapModelConverter;

    public ImageView imageView;
    public GalroTroMapView mapView;
    public ViewStub imageViewStub;
    public ViewStub mapViewStub;
    public String viewFromSeatUrl;
    public Listing listing;
    public Event event;
    public MapConfig mapConfig;
    /**
     * Holds the state from onAfterCreateView when it ran before the map was inflated, so setData
     * can hand it to the map's onCreate.
     */
    public Bundle pendingCreateInstance;
    public boolean scaleVFSIn;
    public String performerImageUrl;
    public Subscription highlightListingSub;

    public ListingBackgroundView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip their own drawing by default; clearing the flag lets this view draw.
        setWillNotDraw(false);

        inflate(context, R.layout.view_listing_background, this);
        imageViewStub = findViewById(R.id.image_view_stub);
        mapViewStub = findViewById(R.id.map_view_stub);
        setForegroundCompat(R$string.getDefaultRipple(context, false));

        if (!isInEditMode()) {
            // unwrap the context until the hosting activity is found
            Context current = getContext();
            Activity activity;
            while (true) {
                if (!(current instanceof ContextWrapper)) {
                    activity = null;
                    break;
                }
                if (current instanceof Activity) {
                    activity = (Activity) current;
                    break;
                }
                current = ((ContextWrapper) current).getBaseContext();
            }
            ((ListingBackgroundViewInjector) ((BaseFragmentActivity) activity).getComponent()).inject(this);
        }
    }

    /**
     * Resolves the landscape image once and caches it. Once the cached URL is non-null, later
     * calls return it unchanged, even after setData switches to another event.
     */
    private String getPerformerImage() {
        if (performerImageUrl == null &&
                event != null &&
                event.getPrimaryPerformer() != null) {
            performerImageUrl = event.getImage(Image.LandscapeSize.MONGO);
        }

        return performerImageUrl;
    }

    /**
     * True only when a listing, an event and a non-empty URL are all present.
     */
    public boolean hasViewFromSeat() {
        return listing != null && event != null && !TextUtils.isEmpty(viewFromSeatUrl);
    }

    @Override public void onAfterCreateView(Bundle savedInstanceState) {
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        } else {
            pendingCreateInstance = savedInstanceState;
        }
    }

    @Override public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override public void onDetachedFromWindow() {
        if (mapView != null) {
            mapView.removeCallbacks(requestMapDataCall);
            R$id.safeUnsubscribe(highlightListingSub);
        }

        super.onDetachedFromWindow();
    }

    @Override public void onLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override public void onSaveInstanceState(Bundle outBundle) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outBundle);
        }
    }

    @Override public void onStart() {
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override public void onStop() {
        if (mapView != null) {
            mapView.onStop();
        }
    }

    public void setData(final String viewFromSeat, final Listing listing, final Event event, final MapConfig mapConfig) {
        this.viewFromSeatUrl = viewFromSeat;
        this.listing = listing;
        this.event = event;
        this.mapConfig = mapConfig;

        boolean mapAvailable;

        if (hasViewFromSeat()) {
            if (imageView == null) {
                imageView = (ImageView) imageViewStub.inflate();
            }

            // Loads the photo cropped to fill the view; the callback may scale it in once loading
            // finishes.
            picasso.load(viewFromSeatUrl)
                   .fit()
                   .centerCrop()
                   .into(imageView, scaleVFSInCallback);

            // early return because we have a vfs image
            return;
        } else {
            // A map needs a parsed map key, an event that is not general admission, and a map
            // config. A general admission event always falls through to the performer image or the
            // pattern.
            final Listing.MapKey mapKey = listing.getParsedMapKey();
            mapAvailable = mapKey != null
                    && !event.isGeneralAdmission()
                    && mapConfig != null;
        }

        if (mapAvailable) {
            if (mapView == null) {
                // onCreate runs once, right after inflation, with any state kept from
                // onAfterCreateView, which may be null.
                mapView = (GalroTroMapView) mapViewStub.inflate();
                mapView.onCreate(pendingCreateInstance);
            }

            mapView.setLogger(logger);
            mapView.setMapDataController(mapDataController, listingToBucketMapper, pricingHelper, mapModelConverter);
            // Touch is turned off so the map serves only as a background.
            mapView.setAllowTouch(false);
            // The request is posted for the next animation frame instead of running inline;
            // onDetachedFromWindow removes it if it is still pending.
            mapView.postOnAnimation(requestMapDataCall);
        } else if (event.getPrimaryPerformer() != null && !TextUtils.isEmpty(getPerformerImage())) {
            if (imageView == null) {
                imageView = (ImageView) imageViewStub.inflate();
            }

            picasso.load(getPerformerImage()) // load the performer image
                   .fit()
                   .centerCrop()
                   .into(imageView);
        } else {
            // Used when there is no photo, no usable map and no performer image.
            setBackgroundResource(R.drawable.ticket_background_pattern_repeating);
        }
    }

    /**
     * If the listing has a VFS, scale it in slightly when it has loaded
     *
     * @param scaleVFSIn whether to scale the VFS image in
     */
    public void setScaleVFSIn(boolean scaleVFSIn) {
        this.scaleVFSIn = scaleVFSIn;
    }

    public Runnable requestMapDataCall = new RequestMapDataRunnable(this);

    /**
     * When enabled, a loaded view-from-seat photo starts at 80% scale and animates to full size on
     * a hardware layer. With the flag off, it simply appears at full size.
     */
    public FinishingPicassoCallback scaleVFSInCallback = new FinishingPicassoCallback() {
        @Override public void finished() {
            if (scaleVFSIn) {
                imageView.setScaleX(.8f);
                imageView.setScaleY(.8f);
                imageView.animate()
                         .scaleY(1f)
                         .scaleX(1f)
                         .withLayer()
                         .start();
            }
        }
    };
}

/*
 * Shows the current location as a city name and a static map image for the discovery filter,
 * falling back to a default text and image. The location comes from the injected
 * GeoLocationProvider. Its events are subscribed only while the view is attached and are delivered
 * on the main scheduler. Each event stores geoLocation, which getFilter later returns. Taps are
 * reported to analytics and passed to the optional Listener; this view does not choose a location
 * itself.
 */
package com.galrotro.android.ui.views.discovery;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrotro.android.R;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.discovery.filter.DiscoveryFilter;
import com.galrotro.android.discovery.filter.DiscoveryFilterLocation;
import com.galrotro.android.discovery.filter.DiscoveryFilterView;
import com.galrotro.android.location.GeoLocationProvider;
import com.galrotro.android.location.LocationAvailableEvent;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.GoogleMapsStaticMapsUrlHelper;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.model.GeoLocation;
import com.galrotro.api.model.discovery.DiscoveryFilterType;
import com.galrotro.java.tracker.TsmBrowseFilterShow;
import com.galrotro.java.tracker.TsmEnumBrowseFilterFilterType;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class DiscoveryFilterViewLocation extends LinearLayoutCompat implements DiscoveryFilterView {
    @Inject Picasso             picasso;
    @Inject Analytics           analytics;
    @Inject GeoLocationProvider geoLocationProvider;
    @Inject RxSchedulerFactory  rxSchedulerFactory;

    @BindView(R.id.view_discovery_filter_location_image)   ImageView imageLocation;
    @BindView(R.id.view_discovery_filter_location_subtext) TextView  textLocation;

    /**
     * Created during field initialization, which runs after the super constructor, so getContext
     * is already set. The same builder is reused and overwritten for every location.
     */
    final GoogleMapsStaticMapsUrlHelper.Builder builder   = new GoogleMapsStaticMapsUrlHelper.Builder(getContext());
    private              Listener               listener;
    private              Subscription           subscriptionLocation;
    /**
     * The latest location from the provider. It is null before any event and after a null event.
     * Package-private; getFilter reads it.
     */
    GeoLocation                                 geoLocation;

    public DiscoveryFilterViewLocation(Context context) {
        super(context, null, 0);
        setOrientation(LinearLayoutCompat.VERTICAL);
        ViewUtils.initializeCustomView(this, R.layout.view_discovery_filter_location);
        DaggerUtils.getViewComponent(getContext()).inject(this);

        // Needs both the bound views and the injected Picasso, so it must come after layout setup
        // and injection.
        loadDefault();
    }

    public void setListener(Listener listener) { this.listener = listener; }

    @OnClick(R.id.view_discovery_filter_location_container)
    public void onClickLocation() {
        analytics.track(new TsmBrowseFilterShow(TsmEnumBrowseFilterFilterType.LOCATION));
        if (listener != null) {
            listener.onClickLocation();
        }
    }

    /**
     * Each attach opens a new subscription, paired with the unsubscribe in onDetachedFromWindow,
     * so repeated attach and detach cycles do not pile up subscriptions.
     */
    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Subscribe to Location updates
        subscriptionLocation = geoLocationProvider.locationAvailableEvents()
                                                  .observeOn(rxSchedulerFactory.main())
                                                  .subscribe(new Action1<LocationAvailableEvent>() {
                                                      @Override public void call(LocationAvailableEvent location) {
                                                          geoLocation = location.location;
                                                          // A null location resets the view to the default
                                                          // text and map.
                                                          if (geoLocation == null) {
                                                              loadDefault();
                                                          } else {
                                                              textLocation.setText(geoLocation.getCity());
                                                              // The map URL needs the image view's real size,
                                                              // which is not known until layout, so the request
                                                              // waits for it. The URL uses the geoLocation field
                                                              // as it is when the Runnable runs, which a later
                                                              // event may already have replaced.
                                                              ViewUtils.runWhenLaidOut(imageLocation, new Runnable() {
                                                                  @Override public void run() {
                                                                      builder.geoLocation = geoLocation;
                                                                      builder.width = imageLocation.getWidth();
                                                                      builder.height = imageLocation.getHeight();
                                                                      String imageUrl = builder.build().getImageUrl();
                                                                      // If loading fails, Picasso shows the default map
                                                                      // drawable.
                                                                      picasso.load(imageUrl)
                                                                             .error(R.drawable.maps_static_default)
                                                                             .into(imageLocation, null);
                                                                  }
                                                              });
                                                          }
                                                      }
                                                  });
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxUtils.safeUnsubscribe(subscriptionLocation);
    }

    /**
     * The saved filter is ignored; the location always follows the provider.
     */
    @Override public final void initialize(DiscoveryFilter filter) { }

    final void loadDefault() {
        textLocation.setText(R.string.filter_location_default);
        picasso.load(R.drawable.maps_static_default).into(imageLocation, null);
    }

    /**
     * Returns the current GeoLocation object itself, which may be null.
     */
    @Override public DiscoveryFilterLocation getFilter() {
        DiscoveryFilterLocation discoveryFilterLocation = new DiscoveryFilterLocation();
        discoveryFilterLocation.geoLocation = geoLocation;
        return discoveryFilterLocation;
    }

    @Override public DiscoveryFilterType getType() { return DiscoveryFilterType.LOCATION; }

    public interface Listener {
        void onClickLocation();
    }
}

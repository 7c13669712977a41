/*
 * Shows a static map image of a venue as a screen header. The constructor inflates the layout,
 * binds the image view, paints a white background and, outside the layout editor, asks the view
 * component to fill picasso, resourcesHelper and searchController. setData waits until the image
 * view has been laid out, then configures the shared map URL builder with the venue, zoom, image
 * size, style rules, marker colour and an optional shifted centre. setImage then loads the
 * resulting URL with Picasso, or falls back to a flat divider colour when no URL was produced.
 * setData relies on the injected fields, which stay unset in edit mode.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.GoogleMapsStaticMapsUrlHelper;
import com.galrotro.android.utilities.ResourcesHelper;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.model.GeoLocation;
import com.galrotro.api.model.Venue;
import com.galrotro.maps.R;
import com.squareup.picasso.Picasso;

public class VenueHeaderView extends FrameLayout {

    /**
     * Created once per view and reused by every setData call; each run overwrites its venue, size,
     * marker and centre fields before building.
     */
    final GoogleMapsStaticMapsUrlHelper.Builder builder;

    @BindView(2131689928)
    ImageView imageView;

    /**
     * Filled by VenueHeaderView_MembersInjector together with resourcesHelper and picasso; all
     * three remain null when injection is skipped in edit mode.
     */
    SearchController searchController;

    ResourcesHelper resourcesHelper;

    Picasso picasso;

    public VenueHeaderView(Context context) {
        this(context, null);
    }

    public VenueHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VenueHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        builder = new GoogleMapsStaticMapsUrlHelper.Builder(getContext());

        inflate(context, R.layout.venue_header_view, this);
        ButterKnife.bind(this);

        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // In the layout editor preview no injection runs, so only inflation and background are
        // applied there.
        if (!isInEditMode()) {
            DaggerUtils.getViewComponent(context).inject(this);
        }
    }

    public void setData(final Venue venue) {
        resourcesHelper.setScreenSize();

        // Before layout the image view reports a width and height of zero, so the map request is
        // only sized and built once real dimensions exist.
        ViewUtils.runWhenLaidOut(imageView, new Runnable() {
            @Override
            public void run() {
                builder.venue = venue;
                builder.zoom = 15;
                builder.width = imageView.getWidth();
                builder.height = imageView.getHeight();
                GoogleMapsStaticMapsUrlHelper.Builder styledBuilder = builder
                        .style("feature:administrative|visibility:off")
                        .style("feature:poi|visibility:off")
                        .style("feature:transit|visibility:off")
                        .style("feature:transit.station|visibility:on");
                styledBuilder.markerColorRes = R.color.green_sea;
                // Reset on every run so a centre shifted for an earlier venue does not carry over
                // when the condition below is false this time.
                styledBuilder.centerLocation = null;

                // Shift the map center slightly north of the venue
                if (searchController.isOmniSearchEnabled() && venue.getLocation() != null) {
                    GeoLocation center = new GeoLocation();
                    // Adding 0.002 to the latitude moves the centre north while the longitude
                    // stays the same, for example a venue at lat 40.0 gives a centre at lat
                    // 40.002.
                    center.setLat(venue.getLocation().getLat() + .002);
                    center.setLon(venue.getLocation().getLon());

                    styledBuilder.centerLocation = center;
                }

                setImage(styledBuilder.build().getImageUrl());
            }
        });
    }

    void setImage(String imageUrl) {
        // A null or empty URL skips the Picasso request entirely; the placeholder is also shown as
        // the error image if loading fails.
        if (!TextUtils.isEmpty(imageUrl)) {
            picasso.load(imageUrl)
                    .placeholder(R.drawable.map_placeholder)
                    .error(R.drawable.map_placeholder)
                    .into(imageView, null);
        } else {
            imageView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.divider_line));
        }
    }
}

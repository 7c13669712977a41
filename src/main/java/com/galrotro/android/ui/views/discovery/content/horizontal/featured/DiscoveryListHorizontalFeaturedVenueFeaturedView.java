/*
 * Renders one venue card in a horizontal discovery list. The title shows the venue's display
 * location, and the image is a static map loaded over the network with Picasso. The constructor
 * inflates the layout and runs injection, and setData relies on the picasso and image fields that
 * this fills. setData stores the item for getData, then waits to request the map until the image
 * view has a size, because the map URL is built from that width and height.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal.featured;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.utilities.GoogleMapsStaticMapsUrlHelper;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.model.discovery.content.DiscoveryContentVenue;
import com.galrotro.domain.common.model.venue.Venue;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class DiscoveryListHorizontalFeaturedVenueFeaturedView extends FrameLayout implements AdapterItemView<DiscoveryContentVenue> {

    @BindView(R.id.image_venue)
    ImageView imageVenue;

    @BindView(R.id.text_title)
    TextView textTitle;

    @Inject
    Picasso picasso;

    //reused for every map image load of this view
    GoogleMapsStaticMapsUrlHelper.Builder builder = new GoogleMapsStaticMapsUrlHelper.Builder(getContext());
    private DiscoveryContentVenue data;

    public DiscoveryListHorizontalFeaturedVenueFeaturedView(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        ViewUtils.initializeCustomView(this, R.layout.discovery_list_horizontal_featured_venue_featured).inject(this);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.discovery_horizontal_min_height));
        setBackgroundResource(R.drawable.rounded_white);
    }

    @Override
    public void setData(DiscoveryContentVenue data) {
        this.data = data;
        // A null item or a null venue throws a NullPointerException here or on the next line,
        // before any view has been changed.
        final Venue venue = data.getData();

        textTitle.setText(venue.getDisplayLocation());

        // A view reports a width and height of zero before its first layout, so the map URL is
        // built only after the image view has been measured; the Runnable captures the venue from
        // this call.
        ViewUtils.runWhenLaidOut(imageVenue, new Runnable() {
            @Override
            public void run() {
                builder.width = imageVenue.getWidth();
                builder.height = imageVenue.getHeight();
                builder.venue = venue;
                builder.zoom = 17;
                String url = builder.build().getImageUrl();
                AnimationUtils.loadImageWithFadeFromNetwork(picasso, url, imageVenue);
            }
        });
    }

    @Override
    public DiscoveryContentVenue getData() {
        return data;
    }
}

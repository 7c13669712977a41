/*
 * Displays one venue as a card in a vertical discovery list, using a static map image fetched for
 * the venue as the picture, and relays heart-button taps back to the list's owner. The constructor
 * builds the layout, gets the Picasso field set, styles the card and wires the heart button once.
 * Each call to setData fills the title, event count and heart state at once, but sizes and loads
 * the map only after the image view has been laid out. A single map URL builder is kept in a field
 * and reused, so each load overwrites its settings before building.
 */
package com.galrotro.android.ui.views.discovery.content.vertical;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galrotro.android.R;
import com.galrotro.android.adapters.EmptyColorProvider;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.discovery.DiscoveryOnTrackedChangedListener;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.views.TrackingHeartButton;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.GoogleMapsStaticMapsUrlHelper;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.model.discovery.content.DiscoveryContentVenue;
import com.galrotro.domain.common.model.venue.Venue;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class DiscoveryVenueNormalView extends FrameLayout implements AdapterItemView<DiscoveryContentVenue> {

    @Inject Picasso picasso;

    /**
     * The item last passed to setData; the heart callback updates and forwards this same object.
     */
    DiscoveryContentVenue data;

    @Nullable private EmptyColorProvider emptyColorProvider;

    @BindView(R.id.view_discover_overlay) View viewOverlay;
    @BindView(R.id.image_venue) ImageView imageVenue;
    @BindView(R.id.button_track) TrackingHeartButton buttonTrack;
    @BindView(2131689746) TextView textTitle;
    @BindView(R.id.text_events_subtitle) TextView textEvents;

    @Nullable
    DiscoveryOnTrackedChangedListener discoveryOnTrackedChangedListener;

    /**
     * Field initializers run after super(context) returns, so getContext() is already set here.
     */
    GoogleMapsStaticMapsUrlHelper.Builder builder = new GoogleMapsStaticMapsUrlHelper.Builder(getContext());

    /**
     * Sets up the card once; content comes later through setData, so the same view can show
     * different venues over time.
     */
    public DiscoveryVenueNormalView(final Context context) {
        super(context);
        ViewUtils
            .initializeCustomView(this, 2130903360)
            .inject(this);

        // The ripple is set as the foreground, so it draws over the map and text when the card is
        // pressed.
        setForeground(DrawableUtil.getDefaultRipple(getContext(), false));
        setMinimumHeight(getResources().getDimensionPixelSize(2131362042));
        setBackgroundResource(2130837712);

        //Noinspection ConstantConditions
        buttonTrack.setOnTrackChangedListener(new TrackingHeartButton.OnTrackedChangedListener() {
            @Override
            public void onTrackedChanged(final TrackingHeartButton button, final boolean toTracked) {
                // With no listener attached the tap changes only the button, and the model's
                // tracking flag is left as it was.
                if (discoveryOnTrackedChangedListener != null) {
                    // The model is updated before notifying, so the listener already sees the new
                    // tracking state on the object it receives.
                    data.setTracking(toTracked);
                    discoveryOnTrackedChangedListener.onTrackedChanged(data, toTracked);
                }
            }
        });
    }

    @Override
    public void setData(final DiscoveryContentVenue data) {
        this.data = data;

        final Venue venue = data.getData();

        textTitle.setText(venue.getDisplayLocation());
        // The event count is passed twice: once to choose the plural form and once as the format
        // argument, so a count of 1 selects the singular text and a count of 3 selects the plural
        // text showing 3.
        textEvents.setText(getResources().getQuantityString(2131230730, venue.getStats().getEventCount(), venue.getStats().getEventCount()));

        // load a google maps image of the venue once the image view has its size
        ViewUtils.runWhenLaidOut(imageVenue, new Runnable() {
            @Override
            public void run() {
                // The map is requested at the image view's own pixel size, for example 400 by 300
                // if the view measured 400 by 300.
                builder.width = imageVenue.getWidth();
                builder.height = imageVenue.getHeight();
                // The venue is the final local taken from this setData call, so the Runnable uses
                // the venue it was created with.
                builder.venue = venue;
                builder.zoom = 17;
                // Every builder field is assigned just above, so no setting carries over from an
                // earlier load.
                String imageUrl = builder.build().getImageUrl();

                AnimationUtils.loadImageWithFadeFromNetwork(picasso, imageUrl, imageVenue, viewOverlay);
            }
        });

        // Set without waiting for layout, so the heart state is current even while the map is
        // still pending.
        buttonTrack.setTracking(data.isTracking());
    }

    @Override
    public DiscoveryContentVenue getData() {
        return data;
    }

    public void setDiscoveryOnTrackedChangedListener(final DiscoveryOnTrackedChangedListener discoveryOnTrackedChangedListener) {
        this.discoveryOnTrackedChangedListener = discoveryOnTrackedChangedListener;
    }

    public void setEmptyColorProvider(@Nullable final EmptyColorProvider emptyColorProvider) {
        this.emptyColorProvider = emptyColorProvider;
    }
}

/*
 * Displays one performer as a card in a vertical discovery list and relays heart-button taps back
 * to the list's owner. The constructor builds the layout, gets the Picasso field set, styles the
 * card and wires the heart button once. Each call to setData then fills the title, the event-count
 * line, the image and the heart state from one DiscoveryContentPerformer. When the heart is
 * toggled, the stored data object is updated first and then passed to the tracked-changed
 * listener, so setData must have run before a user can tap with a listener attached.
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
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.domain.common.model.Image;
import com.galrotro.domain.common.model.performer.Performer;
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class DiscoveryPerformerNormalView extends FrameLayout implements AdapterItemView<DiscoveryContentPerformer> {

    @Inject Picasso picasso;

    /**
     * The item last passed to setData; the heart callback updates and forwards this same object.
     */
    DiscoveryContentPerformer data;

    @Nullable private EmptyColorProvider emptyColorProvider;

    @BindView(R.id.view_discover_overlay) View viewOverlay;
    @BindView(R.id.image_performer) ImageView imagePerformer;
    @BindView(R.id.button_track) TrackingHeartButton buttonTrack;
    @BindView(2131689746) TextView textTitle;
    @BindView(R.id.text_events_subtitle) TextView textEvents;

    @Nullable
    DiscoveryOnTrackedChangedListener discoveryOnTrackedChangedListener;

    /**
     * Sets up the card once; content comes later through setData, so the same view can show
     * different performers over time.
     */
    public DiscoveryPerformerNormalView(final Context context) {
        super(context);
        ViewUtils
            .initializeCustomView(this, 2130903359)
            .inject(this);

        // The ripple is set as the foreground, so it draws over the image and text when the card
        // is pressed.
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
    public void setData(final DiscoveryContentPerformer data) {
        this.data = data;

        final Performer performer = data.getData();

        textTitle.setText(performer.shortName);
        // The event count is passed twice: once to choose the plural form and once as the format
        // argument, so a count of 1 selects the singular text and a count of 5 selects the plural
        // text showing 5.
        textEvents.setText(getResources().getQuantityString(2131230730, performer.stats.eventCount, performer.stats.eventCount));

        final String imageUrl = performer.getImage(Image.SquarishSize.IPAD_MINI_EXPLORE);

        AnimationUtils.loadImageWithFadeFromNetwork(picasso, imageUrl, imagePerformer, viewOverlay);

        // Sets the heart from the model's own flag, so the button always matches the data that
        // setData was given.
        buttonTrack.setTracking(data.isTracking());
    }

    @Override
    public DiscoveryContentPerformer getData() {
        return data;
    }

    public void setDiscoveryOnTrackedChangedListener(final DiscoveryOnTrackedChangedListener discoveryOnTrackedChangedListener) {
        this.discoveryOnTrackedChangedListener = discoveryOnTrackedChangedListener;
    }

    public void setEmptyColorProvider(@Nullable final EmptyColorProvider emptyColorProvider) {
        this.emptyColorProvider = emptyColorProvider;
    }
}

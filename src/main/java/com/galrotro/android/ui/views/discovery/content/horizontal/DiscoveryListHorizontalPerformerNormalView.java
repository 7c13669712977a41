/*
 * Renders one performer in a horizontal discovery list with a squarish image, a short name, a
 * pluralised count of shows and a tracking heart. The constructor inflates and binds the layout
 * and wires the heart. setData fills the views from a DiscoveryContentPerformer and keeps it for
 * getData and the heart callback. picasso comes from injection and must be set before setData
 * runs.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.internal.ForegroundLinearLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galrotro.android.R;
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

public class DiscoveryListHorizontalPerformerNormalView extends ForegroundLinearLayout implements AdapterItemView<DiscoveryContentPerformer> {

    @BindView(R.id.discovery_list_horizontal_performer_normal_view_image_performer)
    ImageView imagePerformer;

    @BindView(R.id.discovery_list_horizontal_event_normal_view_overlay)
    View viewOverlay;

    @BindView(R.id.view_event_button_track)
    TrackingHeartButton buttonTrack;

    @BindView(R.id.discovery_list_horizontal_event_normal_view_text_title)
    TextView textTitle;

    @BindView(R.id.discovery_list_horizontal_performer_normal_view_text_events)
    TextView textEvents;

    Picasso picasso;

    /**
     * This listener is optional; while it is null, heart toggles change only the button and leave
     * data untouched.
     */
    @Nullable
    DiscoveryOnTrackedChangedListener discoveryOnTrackedChangedListener;

    DiscoveryContentPerformer data;

    public DiscoveryListHorizontalPerformerNormalView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        ViewUtils.initializeCustomView(this, R.layout.discovery_list_horizontal_performer_normal_view).inject(this);

        setForeground(DrawableUtil.getDefaultRipple(getContext(), false));

        // When a listener exists, the new state is stored in data before the listener is told, so
        // anything that reads data in the callback sees the change.
        buttonTrack.setOnTrackChangedListener((button, isTracking) -> {
            if (discoveryOnTrackedChangedListener != null) {
                data.setTracking(isTracking);
                discoveryOnTrackedChangedListener.onTrackedChanged(data, isTracking);
            }
        });
    }

    @Override
    public void setData(DiscoveryContentPerformer data) {
        this.data = data;

        Performer performer = data.getData();

        textTitle.setText(performer.shortName);
        // eventCount both picks the plural form and fills the format argument. In English, a count
        // of 1 selects the singular form, and 3 selects the plural form with 3 substituted.
        textEvents.setText(getResources().getQuantityString(R.plurals.total_shows, performer.stats.eventCount, performer.stats.eventCount));

        // Resets the heart from the item so that a reused view does not keep the previous
        // performer's state.
        buttonTrack.setTracking(data.isTracking());

        String imageUrl = performer.getImage(Image.SquarishSize.IPAD_MINI_EXPLORE);
        AnimationUtils.loadImageWithFadeFromNetwork(picasso, imageUrl, imagePerformer, viewOverlay);
    }

    @Override
    public DiscoveryContentPerformer getData() {
        return data;
    }

    public void setDiscoveryOnTrackedChangedListener(DiscoveryOnTrackedChangedListener discoveryOnTrackedChangedListener) {
        this.discoveryOnTrackedChangedListener = discoveryOnTrackedChangedListener;
    }
}

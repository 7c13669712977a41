/*
 * Renders one event in a horizontal discovery list as a vertical layout with a landscape image, a
 * from-price, a title, a date and a tracking heart. The constructor inflates the layout, binds its
 * children and wires the heart to report toggles. setData fills the views from a
 * DiscoveryContentEvent and keeps that object, so getData and the heart callback work on the same
 * item. picasso is not set in this class and must be assigned by its members injector before
 * setData loads an image.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal;

import android.content.Context;
import android.support.design.internal.ForegroundLinearLayout;
import android.text.TextUtils;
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
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.domain.common.model.Image;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent;
import com.squareup.picasso.Picasso;

public class DiscoveryListHorizontalEventNormalView extends ForegroundLinearLayout implements AdapterItemView<DiscoveryContentEvent> {

    @BindView(R.id.discovery_list_horizontal_event_normal_view_image_event)
    public ImageView imageEvent;

    @BindView(R.id.discovery_list_horizontal_event_normal_view_overlay)
    View viewOverlay;

    @BindView(R.id.discovery_list_horizontal_event_normal_view_text_price)
    TextView textPrice;

    @BindView(R.id.view_event_button_track)
    TrackingHeartButton buttonTrack;

    @BindView(R.id.discovery_list_horizontal_event_normal_view_text_title)
    TextView textTitle;

    @BindView(R.id.discovery_list_horizontal_event_normal_view_text_date)
    TextView textDate;

    Picasso picasso;

    DiscoveryOnTrackedChangedListener discoveryOnTrackedChangedListener;
    /**
     * The item last passed to setData; the tracking callback writes the new tracking state into
     * it.
     */
    DiscoveryContentEvent data;

    public DiscoveryListHorizontalEventNormalView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // Inflation and injection must happen before buttonTrack is used below; moving them later
        // would dereference an unset field.
        ViewUtils.initializeCustomView(this, R.layout.discovery_list_horizontal_event_normal_view).inject(this);

        setForeground(DrawableUtil.getDefaultRipple(getContext(), false));

        // With no listener set, a toggle changes only the button and is not recorded in data.
        // Otherwise data's tracking flag is updated first, so the listener already sees the new
        // state.
        buttonTrack.setOnTrackChangedListener((button, isTracking) -> {
            if (discoveryOnTrackedChangedListener != null) {
                data.setTracking(isTracking);
                discoveryOnTrackedChangedListener.onTrackedChanged(data, isTracking);
            }
        });
    }

    @Override
    public void setData(DiscoveryContentEvent data) {
        this.data = data;

        Event event = data.getData();

        // A missing lowest all-in price makes the text INVISIBLE rather than GONE, so it keeps its
        // space and the rest of the row does not shift.
        if (event.stats.lowestAllInPrice == null) {
            textPrice.setVisibility(View.INVISIBLE);
        } else {
            textPrice.setVisibility(View.VISIBLE);
            // For example, a lowestAllInPrice of 45 is formatted without decimals by the shared
            // currency format and inserted into the text_price_from string.
            textPrice.setText(getResources().getString(R.string.text_price_from, CurrencyUtil.getInstance().getNoDecimalCurrencyFormat().format(event.stats.lowestAllInPrice)));
        }

        textTitle.setText(event.getShortTitle());
        textDate.setText(DateHelper.getEventDayDateTime(getContext(), event));

        // Taking the heart state from data restores the right state when this view is reused for
        // another item.
        buttonTrack.setTracking(data.isTracking());

        String imageUrl = event.getImage(Image.LandscapeSize.MONGO);
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = event.getImage(Image.LandscapeSize.MONGO);
        }

        AnimationUtils.loadImageWithFadeFromNetwork(picasso, imageUrl, imageEvent, viewOverlay);
    }

    @Override
    public DiscoveryContentEvent getData() {
        return data;
    }

    public void setDiscoveryOnTrackedChangedListener(DiscoveryOnTrackedChangedListener discoveryOnTrackedChangedListener) {
        this.discoveryOnTrackedChangedListener = discoveryOnTrackedChangedListener;
    }
}

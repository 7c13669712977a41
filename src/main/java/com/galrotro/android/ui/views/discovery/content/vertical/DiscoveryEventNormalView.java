/*
 * Fills a regular event card with the price, title, date line, location, landscape image, a new
 * badge with the relative announce time, and a heart button for tracking. The constructor inflates
 * and injects, then hooks up the heart button. setData stores the item that the button callback
 * later updates, so setData has to come before any toggle while a listener is set. Toggles reach
 * outside code only through the optional listener given to setDiscoveryOnTrackedChangedListener.
 */
package com.galrotro.android.ui.views.discovery.content.vertical;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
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
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.domain.common.model.Image;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class DiscoveryEventNormalView extends FrameLayout implements AdapterItemView<DiscoveryContentEvent> {

    /**
     * This stays optional: while it is null, a heart toggle neither updates the item's tracking
     * flag nor notifies anyone.
     */
    @Nullable
    DiscoveryOnTrackedChangedListener discoveryOnTrackedChangedListener;

    @BindView(R.id.image_event)
    public ImageView imageEvent;

    @BindView(R.id.view_overlay)
    View viewOverlay;

    @BindView(R.id.text_new)
    TextView textNew;

    @BindView(R.id.text_announce_date)
    TextView textAnnounceDate;

    @BindView(R.id.button_track)
    TrackingHeartButton buttonTrack;

    @BindView(R.id.text_price)
    TextView textPrice;

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.text_date)
    TextView textDate;

    @BindView(R.id.text_location)
    TextView textLocation;

    @Nullable
    private EmptyColorProvider emptyColorProvider;

    @Inject
    Picasso picasso;

    /**
     * The heart callback reads this field; it is null until the first setData.
     */
    DiscoveryContentEvent data;


    public DiscoveryEventNormalView(Context context) {
        super(context);
        ViewUtils.initializeCustomView(this, R.layout.discovery_event_normal).inject(this);
        setForeground(DrawableUtil.getDefaultRipple(getContext(), false));
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.discovery_vertical_min_height));
        setBackgroundResource(R.drawable.rounded_white);

        buttonTrack.setOnTrackChangedListener(new TrackingHeartButton.OnTrackedChangedListener() {
            @Override
            public void onTrackedChanged(TrackingHeartButton button, boolean isTracking) {
                if (discoveryOnTrackedChangedListener != null) {
                    // The item's flag is written before the listener runs, so the listener
                    // receives an item that already matches the boolean.
                    data.setTracking(isTracking);
                    discoveryOnTrackedChangedListener.onTrackedChanged(data, isTracking);
                }
            }
        });
    }

    @Override
    public void setData(DiscoveryContentEvent data) {
        this.data = data;
        final Event event = data.getData();

        // INVISIBLE keeps the price's space in the layout when no lowest price exists.
        if (event.stats.lowestAllInPrice == null) {
            textPrice.setVisibility(View.INVISIBLE);
        } else {
            textPrice.setVisibility(View.VISIBLE);
            textPrice.setText(getResources().getString(R.string.on_sale_from, CurrencyUtil.getInstance().getNoDecimalCurrencyFormat().format(event.stats.lowestAllInPrice)));
        }


        textTitle.setText(event.getShortTitle());

        // A missing similarEvents object counts as zero, which keeps the plain date; a count such
        // as 2 picks the plural form for 2, with the date and 2 as the arguments.
        int similarEventCount = 0;
        if (event.similarEvents != null) {
            similarEventCount = event.similarEvents.count;
        }
        String dateString = DateHelper.getEventDayDateTime(getContext(), event);
        if (similarEventCount == 0) {
            textDate.setText(dateString);
        } else {
            textDate.setText(getResources().getQuantityString(R.plurals.similar_event, similarEventCount, dateString, similarEventCount));
        }
        textLocation.setText(event.getVenue().getDisplayLocation());
        String imageToLoadUrl = event.getImage(Image.LandscapeSize.MONGO);
        AnimationUtils.loadImageWithFadeFromNetwork(picasso, imageToLoadUrl, imageEvent, viewOverlay);

        // An event counts as new when the day difference returned for now and its announce time is
        // under 15. For example, 14 shows the badge and the announce date, and 15 hides both. A
        // null announceDate throws here.
        boolean newEvent = DateHelper.INSTANCE.diffDays(System.currentTimeMillis(), event.announceDate.getTime()) < 15;
        textNew.setVisibility(newEvent ? View.VISIBLE : View.GONE);
        textAnnounceDate.setVisibility(newEvent ? View.VISIBLE : View.GONE);
        // The relative text is set even when it is hidden, so a reused card never keeps the
        // previous event's string.
        textAnnounceDate.setText(DateUtils.getRelativeTimeSpanString(getContext(), event.announceDate.getTime()));

        // The heart is set from the stored item on every bind, so a reused card shows this item's
        // state and not the previous one's.
        buttonTrack.setTracking(data.isTracking());
    }

    @Override
    public DiscoveryContentEvent getData() {
        return data;
    }

    /**
     * Passing null stops toggles from being forwarded, because the callback checks this field on
     * each toggle.
     */
    public void setDiscoveryOnTrackedChangedListener(DiscoveryOnTrackedChangedListener discoveryOnTrackedChangedListener) {
        this.discoveryOnTrackedChangedListener = discoveryOnTrackedChangedListener;
    }


    public void setEmptyColorProvider(@Nullable EmptyColorProvider emptyColorProvider) {
        this.emptyColorProvider = emptyColorProvider;
    }
}

/*
 * A card-style list item that displays a TrackedEvent. The constructor inflates a fixed layout,
 * binds its views, injects Picasso, analytics and resource helpers, and wires the tracking heart
 * to an optional listener. setData fills the title, venue, date, price and optional extra texts,
 * then loads the event image with Picasso and fades it in. Image loading also sets the card's
 * background and can report missing images to analytics.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.adapters.EmptyColorProvider;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.ui.animation.MultipleAnimator;
import com.galrotro.android.ui.interfaces.OnEventTrackedChangedListener;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.ResourcesHelper;
import com.galrotro.android.utilities.StringReplaceBuilder;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.model.Event;
import com.galrotro.api.model.TrackedEvent;
import com.galrotro.api.model.Venue;
import com.galrotro.api.util.ObjectUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class EventItemView extends CardView implements AdapterItemView<TrackedEvent> {
    private final int mLayoutId;

    @BindView(R.id.txtEventDate) TextView txtDate;
    @BindView(R.id.txtEventTitle) TextView txtTitle;
    @BindView(R.id.txtEventVenue) TextView txtVenue;
    @BindView(R.id.txtEventPrice) TextView txtPrice;
    /**
     * These two views may be absent from the inflated layout, so every use is null-checked.
     */
    @Nullable @BindView(R.id.txtAnnouceDate) TextView txtAnnounceDate;
    @Nullable @BindView(R.id.txtMoreEvents) TextView txtMoreEvents;

    @BindView(R.id.imgEventImage) public ImageView imgEvent;
    @BindView(R.id.imgOverlay) View overlay;
    @BindView(R.id.chkTrack) TrackingHeartButton chkTrack;

    private NumberFormat currencyInstance;
    private NumberFormat integerInstance;
    /**
     * Null until the first setData; read by the heart's callback and by getData.
     */
    TrackedEvent trackedEvent;

    @Nullable OnEventTrackedChangedListener onEventTrackedChangedListener;
    @Inject Picasso picasso;
    @Inject ResourcesHelper resHelper;
    @Inject Analytics analytics;
    @Inject ResourcesHelper resourcesHelper;
    private EmptyColorProvider emptyColorProvider;

    public EventItemView(Context context) {
        super(context);
        mLayoutId = 2130903369;
        setCardElevation(ViewUtils.dpToPx(getContext(), 2f));
        setPreventCornerOverlap(false);
        setCardBackgroundColor(ContextCompat.getColor(getContext(), 2131624061));
        setForeground(DrawableUtil.getDefaultRipple(getContext(), false));

        // Inflation must come before ButterKnife.bind, because binding looks the ids up among this
        // view's children.
        inflate(getContext(), mLayoutId, this);
        ButterKnife.bind(this);

        currencyInstance = CurrencyUtil.INSTANCE.getNoDecimalCurrencyFormat();
        integerInstance = NumberFormat.getIntegerInstance();
        integerInstance.setMaximumFractionDigits(0);

        if (!isInEditMode()) {
            DaggerUtils.getViewComponent(getContext()).inject(this);
        }

        // The listener's result means "accept the change". If the user checks the heart (isTracked
        // true) and the listener returns true, the heart stays tracked. If the listener returns
        // false, setTracking gets the opposite of isTracked and the toggle is reverted. With no
        // listener set, the heart keeps its toggled state.
        chkTrack.setOnTrackChangedListener((compoundButton, isTracked) -> {
            if (onEventTrackedChangedListener != null) {
                // determine if the event tracking should occur and track result
                boolean track = onEventTrackedChangedListener.onTrackedChanged(trackedEvent, isTracked);
                compoundButton.setTracking(track == isTracked);
            }
        });

        // Children cannot take focus, so the card is focused as one unit.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setListener(OnEventTrackedChangedListener listener) {
        onEventTrackedChangedListener = listener;
    }

    @Override public void setData(TrackedEvent trackedEvent) {
        // Rebinding the same event returns early, so its image and visible state are left alone.
        if (ObjectUtils.nullSafeEquals(this.trackedEvent, trackedEvent)) {
            return;
        }

        this.trackedEvent = trackedEvent;
        Event e = trackedEvent.event;

        chkTrack.setTracking(trackedEvent.isTracked);

        txtTitle.setText(e.getTitle());

        Venue v = e.getVenue();
        txtVenue.setText(String.format("%1$s - %2$s", v.getName(), v.getDisplayLocation()));

        if (txtAnnounceDate != null) {
            String announcedText = txtAnnounceDate.getContext().getString(2131296401,
                    DateUtils.formatElapsedTime((System.currentTimeMillis() / 1000) - (e.announceDate.getTime() / 1000)));
            txtAnnounceDate.setText(announcedText);
            txtAnnounceDate.setVisibility(View.GONE);
        }

        // When similarEvents is null the view keeps whatever visibility an earlier setData gave
        // it.
        if (txtMoreEvents != null && e.similarEvents != null) {
            int count = e.similarEvents.count;
            if (count > 0) {
                // The quantity string picks its plural form from count, and the number itself is
                // formatted without fractions.
                txtMoreEvents.setText(getResources().getQuantityString(2131230743, count, integerInstance.format(count)));
                txtMoreEvents.setVisibility(View.VISIBLE);
            } else {
                txtMoreEvents.setVisibility(View.GONE);
            }
        }

        txtDate.setText(DateHelper.getEventDateTime(txtDate.getContext(), e));

        imgEvent.setImageDrawable(null);
        // With no stats or no lowest price the price is hidden; otherwise the no-decimal currency
        // text replaces the "price" placeholder.
        BigDecimal lowPrice = e.getStats() == null ? null : e.getStats().lowestPrice;
        if (lowPrice == null) {
            txtPrice.setVisibility(View.GONE);
        } else {
            CharSequence priceText = StringReplaceBuilder.from(getContext(), 2131296708)
                    .replace("price", currencyInstance.format(lowPrice))
                    .build();
            txtPrice.setText(priceText);
            txtPrice.setVisibility(View.VISIBLE);
        }

        String imageUrl = e.getPhoneImage();

        String trackedImageUrl = trackedEvent.event.getPhoneImage();

        int defaultBackground = ContextCompat.getColor(getContext(), 2131624061);
        // Cancelling the pending Picasso request stops an earlier bind's image from landing in
        // this recycled view.
        if (TextUtils.isEmpty(trackedImageUrl)) {
            overlay.setAlpha(0f);
            picasso.cancelExistingRequest(imgEvent);
            imgEvent.setImageDrawable(null);
            setCardBackgroundColor(defaultBackground);
        } else {
            // Uses the provider's color for the primary performer's id when both exist, otherwise
            // the default card color.
            setCardBackgroundColor(emptyColorProvider != null && trackedEvent.event.getPrimaryPerformer() != null
                    ? emptyColorProvider.getEmptyColor(() -> trackedEvent.event.getPrimaryPerformer().id)
                    : defaultBackground);

            imgEvent.setAlpha(0f);
            // The flag is false while into() runs and set true right after it. If Picasso calls
            // onSuccess during into(), the image appears at once; a later onSuccess fades it in
            // instead.
            AtomicBoolean ab = new AtomicBoolean(false);
            picasso.load(trackedImageUrl).noFade().error(2130837748).into(imgEvent, new Callback() {
                @Override public void onSuccess() {
                    if (ab.get()) {
                        MultipleAnimator.animate(imgEvent, overlay).alpha(1f).withLayer().startAll();
                    } else {
                        imgEvent.setAlpha(1f);
                        overlay.setAlpha(1f);
                    }
                }

                @Override public void onError() {
                    // On failure only the overlay is faded out, and Picasso shows the error
                    // drawable.
                    ViewCompat.animate(overlay).alpha(0).withLayer().start();
                }
            });
            ab.set(true);
        }

        // Reports the primary performer's id, name and type to analytics when the event has no
        // phone image.
        if (TextUtils.isEmpty(imageUrl) && e.getPrimaryPerformer() != null) {
            final Map<String, String> map = new HashMap<>();
            map.put("performerId", String.valueOf(e.getPrimaryPerformer().id));
            map.put("performerName", e.getPrimaryPerformer().name);
            map.put("performerType", e.getPrimaryPerformer().type);
            analytics.trackMissingIphoneExploreImage(map, getContext());
        }
    }

    @Override public TrackedEvent getData() {
        return trackedEvent;
    }

    public void setEmptyColorProvider(EmptyColorProvider emptyColorProvider) {
        this.emptyColorProvider = emptyColorProvider;
    }
}

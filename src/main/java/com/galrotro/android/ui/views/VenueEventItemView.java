/*
 * A list item view for one event that shows its short title, date and time, lowest base price and
 * image. setData fills every part; the image loads with the injected Picasso, and when the event
 * has no image or the load fails a tinted vector placeholder takes its place. Because one view can
 * be bound to different events in turn, setData undoes what the placeholder path changed before it
 * loads a real image. getIdentifier returns the bound event's id.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.adapters.EmptyColorProvider;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.StringReplaceBuilder;
import com.galrotro.api.model.Event;
import com.galrotro.maps.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.text.NumberFormat;

import javax.inject.Inject;

public class VenueEventItemView extends FrameLayout implements EmptyColorProvider.EmptyColorable {

    private static final String TAG = VenueEventItemView.class.getSimpleName();

    @BindView(R.id.seatMapEventImage) RoundedCornerImageView eventImage;
    @BindView(R.id.seatMapEventImageOverlay) ImageView overlayImage;
    @BindView(R.id.seatMapEventPriceNew) GalroTroTextView eventPrice;
    @BindView(R.id.seatMapEventTitle) GalroTroTextView eventName;
    @BindView(R.id.seatMapEventTime) GalroTroTextView eventDateTime;

    /**
     * Fetched once per view from CurrencyUtil and reused for every price.
     */
    private NumberFormat noDecimalCurrencyFormat;

    /**
     * Scale type from the inflated layout, kept so a real image can get it back after the
     * placeholder switched to CENTER.
     */
    private ImageView.ScaleType layoutScaleType;

    private Event event;

    @Inject
    Picasso picasso;


    /**
     * Shared by every load from this view: success turns the price text white, failure switches to
     * the placeholder.
     */
    private Callback imageLoadCallback = new Callback() { @Override
    public void onSuccess() {
        eventPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

        @Override
        public void onError(Exception e) {
            loadDefaultImage();
        }
    };

    public VenueEventItemView(Context context) {
        super(context, null, 0);
        noDecimalCurrencyFormat = CurrencyUtil.INSTANCE.getNoDecimalCurrencyFormat();

        setForeground(DrawableUtil.getDefaultRipple(getContext(), false));
        // The item itself takes focus instead of its text and image children.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        inflate(getContext(), 2130903374, this);
        // Binds after inflating so the ids resolve; skipping injection in the layout editor leaves
        // picasso null there.
        ButterKnife.bind(this);
        layoutScaleType = eventImage.getScaleType();
        if (!isInEditMode()) {
            DaggerUtils.getViewComponent(getContext()).inject(this);
        }
    }

    public void setData(Event event) {
        this.event = event;

        eventName.setText(event.getShortTitle());
        eventDateTime.setText(DateHelper.getTicketDateTime(getContext(), event));

        // getStats() must be non-null here; a null lowest price hides the price instead of showing
        // an empty template.
        BigDecimal lowestPrice = this.event.getStats().getLowestBasePrice();
        if (lowestPrice == null) {
            eventPrice.setVisibility(GONE);
        } else {
            // The "price" token in the string template is replaced by the amount formatted without
            // decimals.
            CharSequence formattedText = StringReplaceBuilder.from(getContext(), 2131296708)
                    .replace("price", noDecimalCurrencyFormat.format(lowestPrice))
                    .build();
            eventPrice.setText(formattedText);
            eventPrice.setVisibility(VISIBLE);
        }

        if (this.event.getImage() == null) {
            loadDefaultImage();
        } else {
            // Clears the background, tint, scale type and hidden overlay that loadDefaultImage may
            // have set on an earlier event.
            eventImage.setBackgroundResource(0);
            eventImage.clearColorFilter();
            eventImage.setScaleType(layoutScaleType);
            overlayImage.setVisibility(VISIBLE);
            // Until Picasso reports back, the price keeps whatever color the previous bind or the
            // placeholder left.
            picasso.load(this.event.getImage()).into(eventImage, imageLoadCallback);
        }
    }

    /**
     * Shows a centered vector icon over a background with an SRC_ATOP tint and hides the overlay;
     * setData reverses the background, tint, scale type and overlay before loading a real image.
     */
    private void loadDefaultImage() {
        eventPrice.setTextColor(ContextCompat.getColor(getContext(), 2131623979));
        overlayImage.setVisibility(GONE);
        eventImage.setBackgroundResource(2130837916);
        eventImage.setColorFilter(ContextCompat.getColor(getContext(), 2131623961), PorterDuff.Mode.SRC_ATOP);
        eventImage.setImageDrawable(
                VectorDrawableCompat.create(getContext().getResources(), 2130837855, getContext().getTheme()));
        eventImage.setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    public long getIdentifier() {
        // Needs setData to have run first, since event is null until then.
        return event.id;
    }
}

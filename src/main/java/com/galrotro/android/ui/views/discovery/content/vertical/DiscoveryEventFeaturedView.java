/*
 * Fills a featured event card from a discovery item with the price, short title, date line, venue
 * location and a landscape image that fades in together with an overlay view. The constructor
 * calls initialize, which inflates the layout, injects the views and Picasso, and sets the ripple
 * foreground and the rounded background. setData reads every value from the wrapped Event and
 * keeps the item, so getData returns the last value passed in.
 */
package com.galrotro.android.ui.views.discovery.content.vertical;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.domain.common.model.Image;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class DiscoveryEventFeaturedView extends FrameLayout implements AdapterItemView<DiscoveryContentEvent> {

    @BindView(R.id.image_event)
    public ImageView imageEvent;

    @BindView(R.id.view_overlay)
    View viewOverlay;

    @BindView(R.id.text_price)
    TextView textPrice;

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.text_date)
    TextView textDate;

    @BindView(R.id.text_location)
    TextView textLocation;

    @Inject
    Picasso picasso;
    
    private DiscoveryContentEvent data;

    public DiscoveryEventFeaturedView(Context context) {
        super(context);
        initialize();
    }

    /**
     * This must run before setData, because setData uses the bound views and the picasso field
     * that this injection fills.
     */
    public void initialize() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        ViewUtils.initializeCustomView(this, R.layout.discovery_event_featured).inject(this);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.discovery_horizontal_min_height));
        setForeground(DrawableUtil.getDefaultRipple(getContext(), false));
        setBackgroundResource(R.drawable.rounded_white);
    }

    @Override
    public void setData(DiscoveryContentEvent data) {
        this.data = data;
        Event event = data.getData();

        // INVISIBLE is used instead of GONE, so the price keeps its space in the layout even when
        // the event has no lowest price.
        if (event.stats.lowestAllInPrice == null) {
            textPrice.setVisibility(View.INVISIBLE);
        } else {
            textPrice.setVisibility(View.VISIBLE);
            // The price is formatted with the no-decimal currency format and then placed as the
            // single argument of the on_sale_from string.
            textPrice.setText(getResources().getString(R.string.on_sale_from, CurrencyUtil.getInstance().getNoDecimalCurrencyFormat().format(event.stats.lowestAllInPrice)));
        }


        textTitle.setText(event.getShortTitle());

        // When the similarEvents object is missing, the count stays zero and the date line shows
        // only the date string.
        int similar = 0;
        if (event.similarEvents != null) {
            similar = event.similarEvents.count;
        }
        String dateString = DateHelper.getEventDayDateTime(getContext(), event);
        if (similar == 0) {
            textDate.setText(dateString);
        } else {
            // When there are similar events, for example a count of 3, the plural form is chosen
            // by 3, and the date string and then 3 are passed as its two format arguments.
            textDate.setText(getResources().getQuantityString(R.plurals.similar_event, similar, dateString, similar));
        }
        textLocation.setText(event.getVenue().getDisplayLocation());
        String imageToLoadUrl = event.getImage(Image.LandscapeSize.MONGO);
        if (TextUtils.isEmpty(imageToLoadUrl)) {
            imageToLoadUrl = event.getImage(Image.LandscapeSize.MONGO);
        }
        // The overlay view goes to the fade helper together with the image view, so both take part
        // in this load.
        AnimationUtils.loadImageWithFadeFromNetwork(picasso, imageToLoadUrl, imageEvent, viewOverlay);
    }

    @Override
    public DiscoveryContentEvent getData() {
        return data;
    }
}

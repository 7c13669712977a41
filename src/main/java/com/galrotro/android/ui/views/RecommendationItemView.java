/*
 * An item view that shows one Event: the performer's short name, "venue - location", the
 * upper-cased date and an image loaded through an injected Picasso. Every constructor chain ends
 * in one that inflates the layout, finds the children and, outside the layout editor, injects
 * picasso. setData relies on that injection and hides the view when given null.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.model.Event;
import com.galrotro.maps.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.HashMap;
import java.util.Locale;

public final class RecommendationItemView extends FrameLayout implements AdapterItemView<Event> {

    Picasso picasso;

    private ImageView imgEvent;
    private TextView  txtTitle;
    private TextView  txtDate;
    private TextView  txtVenue;

    private Event data;

    public RecommendationItemView(Context context) {
        // The public constructor reaches the private char constructor through the byte one; only
        // that last constructor does the setup.
        this(context, (byte) 0);
    }

    private RecommendationItemView(Context context, byte b) {
        this(context, (char) 0);
    }

    private RecommendationItemView(Context context, char c) {
        super(context, null, 0);

        inflate(getContext(), 2130903282, this);

        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtVenue = (TextView) findViewById(R.id.txt_venue);
        txtDate = (TextView) findViewById(R.id.txt_date);
        imgEvent = (ImageView) findViewById(R.id.img_event);

        // In the layout editor injection is skipped, so picasso stays null there and setData must
        // not load images.
        if (!isInEditMode()) {
            DaggerUtils.getViewComponent(getContext()).inject(this);
        }
    }

    public final void setData(Event event) {
        data = event;
        if (event != null) {
            txtTitle.setText(event.getPrimaryPerformer() != null ? event.getPrimaryPerformer().shortName : null);
            // getVenue() is dereferenced without a check, so every event passed in needs a venue;
            // the result reads like "Name - Location".
            txtVenue.setText(String.format("%1$s - %2$s", event.getVenue().getName(), event.getVenue().getDisplayLocation()));
            // Locale.US is used for upper-casing, so the output does not depend on the device's
            // locale casing rules.
            txtDate.setText(DateHelper.getDateEvent(event.getDateLocal()).toUpperCase(Locale.US));

            if (!TextUtils.isEmpty(event.getPhoneImage())) {
                String imageUrl = event.getPhoneImage();
                RequestCreator creator = picasso.load(imageUrl);
                creator.deferred = true;
                creator.centerCrop()
                                .placeholder(2130837748)
                                .error(2130837748)
                                .into(imgEvent, null);
            } else {
                // With no phone image, the placeholder is shown directly. A tracking event with
                // the performer's id, name and type is sent only when a primary performer exists.
                imgEvent.setImageResource(2130837748);

                if (event.getPrimaryPerformer() != null) {

                    HashMap<String, String> extraData = new HashMap<>();
                    extraData.put("performerId",   String.valueOf(event.getPrimaryPerformer().getId()));
                    extraData.put("performerName", event.getPrimaryPerformer().name);
                    extraData.put("performerType", event.getPrimaryPerformer().type);

                    Analytics.getInstance().trackMissingIphoneExploreImage$7c335f20(extraData);
                }
            }

            this.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the item's space in the layout, so an empty slot
            // leaves a gap instead of collapsing.
            this.setVisibility(INVISIBLE);
        }
    }

    public final Event getData() {
        return data;
    }
}

/*
 * Shows an event on the checkout screen as one icon text row that pairs a title with a day, date
 * and time string built by DateHelper from the event.
 */
package com.galrotro.android.ui.views.checkout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.FirstLineCenteredIconTextView;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.domain.common.model.event.Event;

/**
 * Shows an event's title and date on the checkout screen
 */
public class CheckoutEventInformationView extends ConstraintLayout {
    public FirstLineCenteredIconTextView viewEventInfo;

    public CheckoutEventInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_checkout_event_information, this);

        this.viewEventInfo = findViewById(R.id.view_event_info);
    }

    /**
     * Expects a non-null event. A null or empty short title falls back to the title field, so the
     * row always shows some title.
     */
    public void setData(Event event) {
        viewEventInfo.setText(
                TextUtils.isEmpty(event.getShortTitle()) ? event.title : event.getShortTitle(),
                DateHelper.getEventDayDateTime(getContext(), event));
    }
}

/*
 * Row for one entry in an order's status timeline, showing a title, a message and a relative time,
 * with an icon, background and text colours chosen from the entry. Only the single-Context
 * constructor exists, and it inflates the row's layout. setData skips data equal to the current
 * model; otherwise it rewrites every text, colour, icon and typeface, so a recycled row never
 * keeps styling from an earlier entry. getData returns the last model that was set.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.models.TimelineEntryModel;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.model.checkout.TimelineEntry;

public class TicketOrderStatusSectionView extends FrameLayout implements AdapterItemView<TimelineEntryModel> {

    @BindView(R.id.img_status)
    ImageView imageStatus;
    @BindView(R.id.text_status)
    TextView textStatus;
    @BindView(R.id.text_description)
    TextView textDescription;
    @BindView(R.id.text_time)
    TextView textTime;

    private TimelineEntryModel timelineEntryModel;

    public TicketOrderStatusSectionView(Context context) {
        super(context);
        ViewUtils.initializeCustomView(this, R.layout.view_ticket_order_status_section);
    }

    @Override
    public void setData(TimelineEntryModel data) {
        // data must be non-null because equals is called on it; timelineEntryModel is null on
        // first use, which compares as unequal.
        if (data.equals(timelineEntryModel)) {
            return;
        }

        this.timelineEntryModel = data;

        TimelineEntry timelineEntry = timelineEntryModel.timelineEntry;
        textStatus.setText(timelineEntry.getDisplayTitle());
        textDescription.setText(timelineEntry.getDisplayMessage());
        // The time is shown relative to now, from the entry's UTC timestamp in milliseconds and
        // System.currentTimeMillis.
        textTime.setText(DateHelper.getOrderStatusRelativeTimestamp(getContext(), timelineEntry.getDatetimeUtc().getTime(), System.currentTimeMillis()));

        boolean boldTitle;
        // The defaults describe an ordinary entry: success icon, green background, dark title and
        // a lighter description. The branches below override them.
        @DrawableRes int imageResource = R.drawable.ic_success_24dp;
        @ColorRes int backgroundColor = R.color.galrotro_green;
        @ColorRes int textStatusColor = R.color.galrotro_zinc_6;
        @ColorRes int textDescriptionColor = R.color.galrotro_zinc_4;
        if (timelineEntry.getStatusMood() != null) {
            // Only BAD changes the icon; every other mood keeps the success icon.
            switch (timelineEntry.getStatusMood()) {
                case BAD:
                    imageResource = R.drawable.ic_fail_24dp;
                    break;
            }
        }

        // The last non-speculative entry is checked first, so its highlight wins even if the entry
        // is also speculative, and it keeps whatever icon the mood chose.
        if (timelineEntryModel.isLastNonSpeculative) {
            backgroundColor = R.color.timeline_highlight;
            textStatusColor = R.color.galrotro_zinc_6;
            textDescriptionColor = R.color.galrotro_zinc_6;
            boldTitle = true;
        }
        else if (timelineEntry.isSpeculative()) {
            textStatusColor = R.color.timeline_msg_msg_speculative_light;
            textDescriptionColor = R.color.timeline_msg_msg_speculative_dark;
            // -1 marks "no icon"; speculative entries keep the green background.
            imageResource = -1;
            boldTitle = false;
        }
        else {
            boldTitle = false;
        }

        setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), backgroundColor)));

        // -1 is not a drawable id, so it clears the image instead of being passed to
        // setImageResource.
        if (imageResource == -1) {
            imageStatus.setImageDrawable(null);
        }
        else {
            imageStatus.setImageResource(imageResource);
        }

        if (boldTitle) {
            textStatus.setTypeface(textStatus.getTypeface(), Typeface.BOLD);
        }
        else {
            // Passing the current typeface with NORMAL would keep a bold face left by an earlier
            // entry, so Typeface.create derives the non-bold variant first.
            textStatus.setTypeface(Typeface.create(textStatus.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        }

        @ColorInt int textStatusColorValue = ContextCompat.getColor(getContext(), textStatusColor);
        @ColorInt int textDescriptionColorValue = ContextCompat.getColor(getContext(), textDescriptionColor);
        textStatus.setTextColor(textStatusColorValue);
        textDescription.setTextColor(textDescriptionColorValue);
        // The time uses the description colour, so it dims with speculative entries and darkens
        // with the highlighted one.
        textTime.setTextColor(textDescriptionColorValue);
    }

    @Override
    public TimelineEntryModel getData() {
        return timelineEntryModel;
    }
}

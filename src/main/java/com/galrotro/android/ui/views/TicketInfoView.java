/*
 * Shows one ticket group's summary for an event: title, a date-and-venue line, the number of
 * tickets bought, an icon for electronic versus printed tickets, and either a general-admission
 * note or the section and row. Each constructor runs initialize, which sets vertical orientation,
 * inflates the layout into this view and hands the "learn more" string to textTicketInfo. bindData
 * then fills the text and indicator views from a TicketGroup and an Event, and can be called again
 * to rebind. setImagePrintEnabled and setQuantityEnabled only toggle visibility, using GONE so a
 * hidden view takes no space.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galrotro.android.R;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.model.Event;
import com.galrotro.api.model.tickets.TicketGroup;

public class TicketInfoView extends LinearLayoutCompat {
    @BindView(R.id.text_event_title)
    public TextView textTitle;
    @BindView(R.id.text_settings)
    public TextView textSetting;
    @BindView(R.id.text_ticket_count)
    public TextView textTicketQuantity;
    @BindView(R.id.img_ticket_indicator)
    public ImageView imageTicketIndicator;
    @BindView(R.id.text_ticket_info)
    public PrettyBreakTextView textTicketInfo;
    @BindView(R.id.img_print)
    public ImageView imagePrint;

    public TicketInfoView(Context context) {
        super(context);
        initialize();
    }

    public TicketInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TicketInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * textTicketInfo is used right after the layout step, so that step must stay first in every
     * constructor path.
     */
    private void initialize() {
        this.setOrientation(LinearLayoutCompat.VERTICAL);
        ViewUtils.initializeCustomView(this, R.layout.view_ticket_info);
        String learnMore = getResources().getString(R.string.ticketinfo_learn_more);

        textTicketInfo.setTarget(learnMore);
    }

    public final void bindData(TicketGroup ticketGroup, Event event, int amountOfTicketsBought) {
        textTitle.setText(event.getShortTitle());
        // DateHelper formats the date and time from the event, and the result goes with the venue
        // name into a single formatted string resource.
        CharSequence formattedDateTime = DateHelper.getTicketDateTime(getContext(), event);
        textSetting.setText(getResources().getString(R.string.ticketinfo_setting_date_venue, formattedDateTime, event.getVenue().getName()));
        textTicketQuantity.setText(String.valueOf(amountOfTicketsBought));

        // Electronic groups get the green phone icon and every other group gets the yellow printer
        // icon.
        @DrawableRes
        final int indicatorImageResId = ticketGroup.isElectronic ? R.drawable.ic_phone_portrait_24dp_green : R.drawable.ic_printer_24dp_yellow;
        imageTicketIndicator.setImageResource(indicatorImageResId);

        final String ticketInfo;
        // General admission shows a fixed string instead of seats; otherwise section and row are
        // passed as format arguments in that order.
        if (ticketGroup.isGeneralAdmission) {
            ticketInfo = getResources().getString(R.string.ticketinfo_general_admission);
        }
        else {
            ticketInfo = getResources().getString(R.string.ticketinfo_section_row, ticketGroup.section, ticketGroup.row);
        }
        textTicketInfo.setText(ticketInfo);
    }

    public void setImagePrintEnabled(boolean enabled) {
        imagePrint.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setQuantityEnabled(boolean enabled) {
        textTicketQuantity.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}

/*
 * Binds a TicketGroup into a TicketInfoView: the title, a date-and-venue line, the owned quantity,
 * an indicator image, a seat description and the print icon state. The date text comes from the
 * formatter injected into the TicketInfoView, so that view must be injected and assigned to
 * viewTicketInfo before onBindData runs.
 */
package com.galrotro.android.dayofevent.history.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.galrotro.android.dayofevent.history.TicketInfoView;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.tickets.Barcode;
import com.galrotro.domain.common.model.tickets.DisplayMethod;
import com.galrotro.domain.common.model.tickets.Ticket;
import com.galrotro.domain.common.model.tickets.TicketGroup;

import java.util.List;

import javax.inject.Inject;

public class ViewHolderTicketGroup extends ViewHolderData<TicketGroup> {
    @Inject
    public SgImageLoader picasso;
    public TicketInfoView viewTicketInfo;
    public ViewGroup layoutTicketGroup;

    public ViewHolderTicketGroup(View view) { super(view); }

    @Override
    public final void onBindData(final TicketGroup ticketGroup) {
        TicketInfoView viewTicketInfo = this.viewTicketInfo;
        Event event = ticketGroup.event;
        viewTicketInfo.textTitle.setText(event.getShortTitle());
        // The formatter's result is passed, together with the venue name, as the two arguments of
        // a format string resource.
        Object eventDayDateTime = viewTicketInfo.eventDateFormatter.getEventDayDateTime(viewTicketInfo.getContext(), event);
        Resources resources = viewTicketInfo.getResources();
        viewTicketInfo.textSetting.setText(resources.getString(2132019097, eventDayDateTime, event.getVenue().getName()));
        viewTicketInfo.textTicketQuantity.setText(String.valueOf(ticketGroup.ownershipQuantity));
        viewTicketInfo.imageTicketIndicator.setImageResource(ticketGroup.isElectronic ? 2131231623 : 2131231640);

        // Seat location text, falling back to the general admission label when there is none
        Context context = viewTicketInfo.getContext();
        String generalAdmission = context.getString(2132019225);
        String section = ticketGroup.section;
        String row = ticketGroup.row;
        String seatInfo;
        // When both section and row are present, the two-argument format is used. When only one is
        // present, the one-argument format gets whichever it is; for example, section "101" with
        // an empty row fills that format with "101".
        if (!TextUtils.isEmpty(section)) {
            if (!TextUtils.isEmpty(row)) {
                seatInfo = context.getString(2132019228, section, row);
            } else {
                seatInfo = context.getString(2132019227, section);
            }
        } else if (!TextUtils.isEmpty(row)) {
            seatInfo = context.getString(2132019227, row);
        } else {
            seatInfo = "";
        }
        // The general admission label shows only when no seat text was built and the group is
        // flagged as general admission. A group that is not general admission and has neither
        // section nor row gets empty text.
        viewTicketInfo.textTicketInfo.setText(!TextUtils.isEmpty(seatInfo) || !ticketGroup.isGeneralAdmission ? seatInfo : generalAdmission);

        this.viewTicketInfo.setImagePrintEnabled(isTicketGroupPrintEnabled(ticketGroup));
    }

    /** Whether or not to show the printer icon */
    private boolean isTicketGroupPrintEnabled(@NonNull TicketGroup ticketGroup) {
        // A null ticket list, an empty list, or a list with no owned tickets all give false.
        List<Ticket> tickets = ticketGroup.tickets;
        if (tickets != null) {
            for (Ticket ticket : tickets) {
                if (ticket.isOwner()) {
                    Barcode barcode = ticket.getBarcode();
                    // The display method check applies to the whole group, so a MOBILE_ONLY group
                    // never enables printing. Otherwise the first owned ticket without a barcode
                    // URL turns it on.
                    if ((barcode != null && !TextUtils.isEmpty(barcode.getUrl())) ||
                        ticketGroup.displayMethod == DisplayMethod.MOBILE_ONLY) continue;
                    return true;
                }
            }
        }
        return false;
    }
}

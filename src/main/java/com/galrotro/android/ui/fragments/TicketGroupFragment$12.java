/*
 * Handles clicks on a ticket group's popup menu by switching on the item id, and returns true only
 * for the four items it knows. Viewing the ticket records an analytics event. It then chains the
 * ticket group's history to its PDF metadata and to the downloaded PDF's Uri, takes the first Uri
 * and opens it with a PDF intent, or shows an error if the chain fails. Adding to the calendar
 * opens an event that was already saved. Otherwise, on Marshmallow and later it inserts the event
 * into the user's calendar when integration is enabled, and on older versions it uses an intent.
 * The other two items open the event screen or directions to the venue.
 */
package com.galrotro.android.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;

import com.galrotro.android.AndroidVersions;
import com.galrotro.android.IntentFactory;
import com.galrotro.android.R;
import com.galrotro.android.data.tickets.TicketGroupWithHistoryMeta;
import com.galrotro.android.rx.RxLoggerTransformer;
import com.galrotro.android.ticket.pdf.PdfMeta;
import com.galrotro.api.model.GeoLocation;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.java.tracker.TsmUserTicketsTicketDownload;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Listen to the popup menu button click
 */
final class TicketGroupFragment$12 implements MenuBuilder.Callback
{
    final         TicketGroupFragment fragment;
    /**
     * Set when the callback is built and not read again on selection, so it reflects the calendar
     * state at the time the menu was created.
     */
    final boolean eventAlreadyAddedToCalendar;

    TicketGroupFragment$12(TicketGroupFragment ticketgroupfragment, boolean flag)
    {
        fragment = ticketgroupfragment;
        eventAlreadyAddedToCalendar = flag;
    }

    public final boolean onMenuItemSelected(MenuBuilder menubuilder, MenuItem menuitem)
    {
        // Starts true so each matched case reports the click as consumed; only the default case
        // clears it.
        boolean flag = true;
        switch (menuitem.getItemId())
        {
        default:
            flag = false;
            break;

        case R.id.ticket_group_view_ticket:
            TicketGroup ticketGroup = fragment.ticketViewGroup.ticketGroupMeta.ticketGroup;
            fragment.analytics.onTappedViewPdf$401d2514();
            // The tracker's constructor takes a long, so ownershipQuantity is widened.
            TsmUserTicketsTicketDownload tsmuserticketsticketdownload = new TsmUserTicketsTicketDownload(ticketGroup.id, ticketGroup.event.id, (long)ticketGroup.ownershipQuantity);
            fragment.analytics.track(tsmuserticketsticketdownload);
            // Resolve the ticket group's PDF, download it and open it in a viewer
            fragment.ticketsController.ticketGroupWithHistory(ticketGroup.id).group.flatMap(new Func1() {

                public final Object call(Object meta)
                {
                    return ((TicketGroupWithHistoryMeta)meta).pdf;
                }

            }).flatMap(new Func1() {

                public final Object call(Object pdfMeta)
                {
                    return ((PdfMeta)pdfMeta).pdfDownload;
                }

            }).compose(new RxLoggerTransformer(TicketGroupFragment.TAG, fragment.logger)).first().subscribe(new Action1() {

                // Because of first(), this runs at most once; a stream that completes without
                // emitting a Uri goes to the error action instead.
                public final void call(Object result)
                {
                    Uri uri = (Uri)result;
                    fragment.logger.d(TicketGroupFragment.TAG, (new StringBuilder("Launch PDF ")).append(uri).toString());
                    // The download finishes asynchronously, so the fragment may have been detached
                    // by now; without this check getActivity() could return null.
                    if (!fragment.isAdded())
                    {
                        return;
                    }
                    fragment.getActivity().startActivity(IntentFactory.getPdfIntent(uri));
                }

            }, new Action1() {

                public final void call(Object error)
                {
                    fragment.logger.e(TicketGroupFragment.TAG, "Error loading PDF", (Throwable)error);
                    // Same detachment guard as the success path; the error is still logged before
                    // the check.
                    if (!fragment.isAdded())
                    {
                        return;
                    }
                    fragment.showError(fragment.getString(0x7f0901a6));
                }

            });
            break;

        case R.id.ticket_group_add_to_calendar:
            if (eventAlreadyAddedToCalendar)
            {
                long calendarSavedEventId = fragment.calendarIntegrationController.getCalendarSavedEventId(fragment.ticketViewGroup.ticketGroupMeta.ticketGroup.event.id);
                // A value of -1 means no saved event id was found, and then nothing happens.
                if (calendarSavedEventId != -1L)
                {
                    TicketGroupFragment.access$2500(fragment, calendarSavedEventId);
                }
            } else
            if (AndroidVersions.isAtLeastMarshmallow())
            {
                // With integration enabled, the event goes straight into the stored user calendar
                // id; otherwise access$2700 is called with the fragment.
                if (fragment.userPreferences.isCalendarIntegrationEnabled())
                {
                    fragment.insertEventInCalendar(fragment.userPreferences.getUserCalendarId());
                } else
                {
                    TicketGroupFragment.access$2700(fragment);
                }
            } else
            {
                fragment.addEventToCalendarUsingIntent();
            }
            break;

        case R.id.ticket_group_view_event:
            Intent eventactivity = IntentFactory.getEventActivityIntent(fragment.getActivity(), fragment.ticketViewGroup.ticketGroupMeta.ticketGroup.event, false);
            fragment.startActivity(eventactivity);
            break;

        case R.id.ticket_group_get_directions:
            GeoLocation location = fragment.ticketViewGroup.ticketGroupMeta.ticketGroup.event.getVenue().getLocation();
            Intent directions = IntentFactory.getVenueDirectionsIntent(location);
            fragment.startActivity(directions);
            break;
        }
        return flag;
    }

    /**
     * Changes of menu mode need no handling.
     */
    public final void onMenuModeChange(MenuBuilder menubuilder)
    {
    }
}

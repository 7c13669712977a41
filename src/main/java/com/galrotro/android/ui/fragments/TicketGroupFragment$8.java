/*
 * Receives a ticket group from the API and updates the fragment with it. onApiErrors, onHttpError
 * and onUnknownError all call access$2100, while onUnauthorized calls access$2200. On success it
 * logs a geofence analytics event if that flag is set and schedules the header image to load after
 * the transition animator. It then passes the metadata to access$2300 and acts on at most one
 * launch flag from the fragment's arguments. Each flag is cleared in the arguments as it is used,
 * so a later delivery does not repeat the analytics event or reopen a screen.
 */
package com.galrotro.android.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.annotation.Nullable;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.ApiSubscriber;
import com.galrotro.api.model.error.ApiErrorProvider;
import com.galrotro.api.model.tickets.Ticket;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.api.retrofit.HttpErrorException;

import java.util.Iterator;
import java.util.List;

/**
 * Subscriber to get the ticketgroup info from the API
 */
final class TicketGroupFragment$8 extends ApiSubscriber
{

    final TicketGroupFragment fragment;

    public final void onApiErrors(ApiErrorProvider apierrorprovider, List list)
    {
        TicketGroupFragment.access$2100(fragment);
    }

    public final void onNext(Object result)
    {
        TicketGroupMeta meta = (TicketGroupMeta)result;
        TicketGroup ticketGroup = meta.ticketGroup;
        if (fragment.getArguments().getBoolean("EXTRA_FROM_GEOFENCE", false))
        {
            fragment.getArguments().putBoolean("EXTRA_FROM_GEOFENCE", false);
            fragment.analytics.logEvent(Analytics.parseBasicTicketGroupProperties(ticketGroup).mMap, "Geofence", "notification opened", ticketGroup.id, null);
        }
        if (!fragment.hasLoadedImage)
        {
            // Load the header image once the transition animation is done
            AnimatorListenerAdapter listener = new HeaderImageLoader(ticketGroup);
            // The loader runs at once only when the transition is idle and has a listener list; if
            // the transition is running, or getListeners() returns null, the loader waits for the
            // animator's next end.
            if (!fragment.valueAnimatorTransition.isRunning() && fragment.valueAnimatorTransition.getListeners() != null)
            {
                listener.onAnimationEnd(fragment.valueAnimatorTransition);
            } else
            {
                fragment.valueAnimatorTransition.addListener(listener);
            }
        }
        TicketGroupFragment.access$2300(fragment, meta);
        // The transfer flag wins: when it is set, the listing and info flags are not examined in
        // this call.
        if (fragment.getArguments().getBoolean("EXTRA_LAUNCH_TRANSFER_SCREEN", false))
        {
            fragment.getArguments().putBoolean("EXTRA_LAUNCH_TRANSFER_SCREEN", false);
            // The notification is cancelled before the tickets are checked, so it is dismissed
            // even when no ticket qualifies and no screen opens.
            fragment.ticketNotifier.cancelNotification(ticketGroup.id);
            // Opens the transfer screen for the first transferable ticket found; if none is
            // transferable, nothing further happens.
            for (Iterator<Ticket> iterator = ticketGroup.tickets.iterator(); iterator.hasNext();)
            {
                if (!iterator.next().isTransferable)
                {
                    continue;
                }
                fragment.showTransfer();
                return;
            }

        } else
        {
            if (fragment.getArguments().getBoolean("EXTRA_LAUNCH_LISTING_SCREEN", false))
            {
                fragment.getArguments().putBoolean("EXTRA_LAUNCH_LISTING_SCREEN", false);
                fragment.ticketNotifier.cancelNotification(ticketGroup.id);
                // Same search, this time for a sellable ticket.
                for (Iterator<Ticket> iterator = ticketGroup.tickets.iterator(); iterator.hasNext();)
                {
                    if (!iterator.next().isSellable)
                    {
                        continue;
                    }
                    fragment.showList();
                    return;
                }

                return;
            }
            if (fragment.getArguments().getBoolean("EXTRA_LAUNCH_INFO_SCREEN", false))
            {
                fragment.getArguments().putBoolean("EXTRA_LAUNCH_INFO_SCREEN", false);
                fragment.ticketNotifier.cancelNotification(ticketGroup.id);
                // The info screen opens without checking any ticket.
                fragment.showHistory();
                return;
            }
        }
    }

    public final void onHttpError(HttpErrorException httperrorexception, String message, String url)
    {
        TicketGroupFragment.access$2100(fragment);
    }

    public final void onUnauthorized(HttpErrorException httperrorexception, @Nullable List list)
    {
        TicketGroupFragment.access$2200(fragment);
    }

    public final void onUnknownError(Throwable throwable)
    {
        TicketGroupFragment.access$2100(fragment);
    }

    TicketGroupFragment$8(TicketGroupFragment fragment, Class errorClass, Logger logger)
    {
        super(errorClass, logger);
        this.fragment = fragment;
    }

    /**
     * Loads the event's header image into the background view when the transition animator ends,
     * or when onNext calls it directly.
     */
    final class HeaderImageLoader extends AnimatorListenerAdapter
    {

        final TicketGroup ticketGroup;

        public final void onAnimationEnd(Animator animator)
        {
            // Detaches itself so it fires only once. hasLoadedImage is read again here because it
            // may have changed since the loader was queued, and after the load starts
            // access$902$65b2c140 is called with the fragment.
            fragment.valueAnimatorTransition.removeListener(this);
            if (!fragment.hasLoadedImage)
            {
                fragment.picasso.load(ticketGroup.event.getIpadHeaderImage()).into(fragment.imageBackground, fragment.callbackImageBackground);
                TicketGroupFragment.access$902$65b2c140(fragment);
            }
        }

        HeaderImageLoader(TicketGroup ticketGroup)
        {
            this.ticketGroup = ticketGroup;
        }
    }

}

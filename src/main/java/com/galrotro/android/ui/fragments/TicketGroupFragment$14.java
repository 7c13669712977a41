/*
 * Saves the ticket event into a chosen calendar. On subscription it stores the calendar id in the
 * fragment's state, and on success it shows a confirmation snackbar. Any failure first turns
 * calendar integration off. It then handles permissions as the calendar lookup does, but for
 * WRITE_CALENDAR with request code 24: a denied snackbar if the dialog was already seen, otherwise
 * a permission request. Errors not caused by permissions show a generic error.
 */
package com.galrotro.android.ui.fragments;

import android.support.design.widget.Snackbar;

import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.utilities.PermissionsHelper;

/**
 * Subscriber for inserting the event into the chosen calendar
 */
final class TicketGroupFragment$14 extends EmptySubscriber
{

    final TicketGroupFragment fragment;
    final long calendarId;

    public final void onNext(Object result)
    {
        fragment.snackbar = Snackbar.make(fragment.getSnackbarParentView(), 0x7f090089, 0);
        fragment.snackbar.show();
    }

    /**
     * onStart runs at subscription, before any result, so the id stays in state even when the
     * insert fails.
     */
    public final void onStart()
    {
        fragment.state.userCalendarId = calendarId;
    }

    public final void onError(Throwable throwable)
    {
        // Runs on every failure, permission errors included.
        fragment.userPreferences.setCalendarIntegrationState(false);
        String s = String.format("ERROR: [%s] could not save event to calendar", new Object[] {
            TicketGroupFragment.TAG
        });
        fragment.logger.e(TicketGroupFragment.TAG, s);
        if (throwable instanceof SecurityException)
        {
            if (fragment.preferences.hasSeenCalendarPermissionsDialog())
            {
                fragment.snackbar = PermissionsHelper.showPermissionDeniedSnackbar$34293d20(fragment, 0x7f090085, 24);
            } else
            {
                fragment.preferences.setHasSeenCalendarPermissionsDialog$1385ff();
                fragment.requestPermissions(new String[] {
                    "android.permission.WRITE_CALENDAR"
                }, 24);
            }
        } else
        {
            fragment.showError(0x7f090080);
        }
    }

    TicketGroupFragment$14(TicketGroupFragment fragment, long calendarId)
    {
        this.fragment = fragment;
        this.calendarId = calendarId;
    }
}

/*
 * Receives the user's calendars and picks how to add the ticket event. An empty list shows a
 * snackbar, several calendars open a picker for a result with request code 25, and exactly one is
 * used directly. On failure it logs the tag. A SecurityException then shows a permission-denied
 * snackbar if the permission dialog was already seen; otherwise it marks the dialog as seen and
 * requests READ_CALENDAR with request code 22. Any other error shows a generic error.
 */
package com.galrotro.android.ui.fragments;

import android.support.design.widget.Snackbar;

import com.galrotro.android.IntentFactory;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.ui.views.model.UserCalendar;
import com.galrotro.android.utilities.PermissionsHelper;

import java.util.ArrayList;

/**
 * Subscriber receiving the user's calendars
 */
final class TicketGroupFragment$13 extends EmptySubscriber
{

    final TicketGroupFragment fragment;

    public final void onNext(Object calendars)
    {
        ArrayList arraylist = (ArrayList)calendars;
        // No calendar: tell the user; several: let the user pick one; exactly one: use it
        if (arraylist.isEmpty())
        {
            fragment.snackbar = Snackbar.make(fragment.getSnackbarParentView(), 0x7f090084, 0);
            fragment.snackbar.show();
        } else
        if (arraylist.size() > 1)
        {
            fragment.startActivityForResult(IntentFactory.getCalendarPickerIntent(fragment.getActivity(), arraylist), 25);
        } else
        {
            fragment.insertEventInCalendar(((UserCalendar)arraylist.get(0)).calendarId);
        }
    }

    public final void onError(Throwable throwable)
    {
        String s = String.format("ERROR: [%s] could not fetch user calendars", new Object[] {
            TicketGroupFragment.TAG
        });
        fragment.logger.e(TicketGroupFragment.TAG, s);
        // A SecurityException here is taken to mean that permission to read the calendar is
        // missing.
        if (throwable instanceof SecurityException)
        {
            if (fragment.preferences.hasSeenCalendarPermissionsDialog())
            {
                fragment.snackbar = PermissionsHelper.showPermissionDeniedSnackbar$34293d20(fragment, 0x7f090085, 22);
            } else
            {
                fragment.preferences.setHasSeenCalendarPermissionsDialog$1385ff();
                // Uses the same request code, 22, as the denied-snackbar branch above.
                fragment.requestPermissions(new String[] {
                    "android.permission.READ_CALENDAR"
                }, 22);
            }
        } else
        {
            fragment.showError(0x7f090080);
        }
    }

    TicketGroupFragment$13(TicketGroupFragment fragment)
    {
        this.fragment = fragment;
    }
}

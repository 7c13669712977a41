/*
 * ViewBinding for the calendar routing activity. It holds no view fields, and getRoot() throws an
 * IllegalStateException on every call.
 */
package com.galrotro.android.dayofevent.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SgCalendarRoutingActivityBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        throw new IllegalStateException();
    }

}

/*
 * Declares a ViewBinding with no view fields or constructor, defining only the root accessor the
 * interface requires.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgeTicketsEventTicketsCustomTicketsEmptyHeaderViewBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}

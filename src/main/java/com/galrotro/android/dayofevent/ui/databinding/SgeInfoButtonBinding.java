/*
 * Declares a ViewBinding that holds no view references and defines only the root accessor the
 * interface requires.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgeInfoButtonBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}

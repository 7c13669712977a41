/*
 * Binding that holds no view fields; its getRoot returns null, so it gives callers no root view.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SgMsvContentStateMyTicketsNoTicketsBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}

package com.galrotro.android.dayofevent.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the ticket info view; it holds only its root view.
 */
public final class SgViewTicketInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public SgViewTicketInfoBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

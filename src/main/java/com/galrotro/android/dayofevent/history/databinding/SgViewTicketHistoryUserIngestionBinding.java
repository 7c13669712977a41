package com.galrotro.android.dayofevent.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the user ingestion ticket history view; it holds only its root view.
 */
public final class SgViewTicketHistoryUserIngestionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public SgViewTicketHistoryUserIngestionBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

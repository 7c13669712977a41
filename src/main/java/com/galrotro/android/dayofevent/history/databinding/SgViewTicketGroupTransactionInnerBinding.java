package com.galrotro.android.dayofevent.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the inner ticket group transaction view; it holds only its root view.
 */
public final class SgViewTicketGroupTransactionInnerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public SgViewTicketGroupTransactionInnerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only the headline text; the root is whatever view the constructor received.
 */
public final class SgeTicketsEventTicketsHeadlineViewBinding implements ViewBinding {
    public final View rootView;
    public final TextView headlineText;

    public SgeTicketsEventTicketsHeadlineViewBinding(View view, TextView headlineText) {
        this.rootView = view;
        this.headlineText = headlineText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a card whose only exposed child is headlineText; getRoot returns the first
 * constructor argument.
 */
public final class SgeTicketsEventTicketsCardRecyclerViewBinding implements ViewBinding {
    public final View rootView;
    public final TextView headlineText;

    public SgeTicketsEventTicketsCardRecyclerViewBinding(View view, TextView headlineText, RecyclerView recyclerView) {
        this.rootView = view;
        this.headlineText = headlineText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

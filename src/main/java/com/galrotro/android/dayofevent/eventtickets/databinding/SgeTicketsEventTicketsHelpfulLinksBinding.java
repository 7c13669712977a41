package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the helpful links section, including the pass card and its passes container.
 */
public final class SgeTicketsEventTicketsHelpfulLinksBinding implements ViewBinding {
    public final View rootView;
    public final TextView headlineText;
    public final CardView passCard;
    public final FrameLayout passes;

    /**
     * Arguments are stored in the order headlineText, passCard, passes; getRoot returns the first
     * argument.
     */
    public SgeTicketsEventTicketsHelpfulLinksBinding(View view, TextView headlineText, CardView passCard, FrameLayout passes, RecyclerView recyclerView) {
        this.rootView = view;
        this.headlineText = headlineText;
        this.passCard = passCard;
        this.passes = passes;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

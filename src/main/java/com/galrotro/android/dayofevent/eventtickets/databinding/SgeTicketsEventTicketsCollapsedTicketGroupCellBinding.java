package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupIcon;

/**
 * Binding for a collapsed ticket group cell, with two labels around an icon.
 */
public final class SgeTicketsEventTicketsCollapsedTicketGroupCellBinding implements ViewBinding {
    public final View rootView;
    public final TextView bottomText;
    public final EventTicketsCollapsedTicketGroupIcon icon;
    public final TextView topText;

    /**
     * bottomText and topText share a type, so passing them in the wrong order compiles but swaps
     * the two labels.
     */
    public SgeTicketsEventTicketsCollapsedTicketGroupCellBinding(View view, TextView bottomText, EventTicketsCollapsedTicketGroupIcon icon, TextView topText) {
        this.rootView = view;
        this.bottomText = bottomText;
        this.icon = icon;
        this.topText = topText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

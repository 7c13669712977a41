package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for one helpful link row: an icon and its text, both fixed at construction.
 */
public final class SgeTicketsEventTicketsHelpfulLinksCellBinding implements ViewBinding {
    public final View rootView;
    public final ImageView icon;
    public final TextView text;

    public SgeTicketsEventTicketsHelpfulLinksCellBinding(View view, ImageView icon, TextView text) {
        this.rootView = view;
        this.icon = icon;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

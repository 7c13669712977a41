package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Binding for one listing transfer view, with texts, two buttons, an icon and a cancel progress
 * bar.
 */
public final class SgeTicketsEventTicketsListingTransferViewBinding implements ViewBinding {
    public final View rootView;
    public final TextView body;
    public final GalroTroButton buttonFirst;
    public final GalroTroButton buttonSecond;
    public final TextView description;
    public final TextView headline;
    public final ImageView icon;
    public final View keyline;
    public final TextView label;
    public final TextView price;
    public final GalroTroContentLoadingProgressBar progressCancel;

    /**
     * Ten child arguments are stored without checks, and several share the type TextView or
     * GalroTroButton, so order is not checked by type. buttonFirst precedes buttonSecond, and
     * keyline is a plain View.
     */
    public SgeTicketsEventTicketsListingTransferViewBinding(View view, TextView body, GalroTroButton buttonFirst, GalroTroButton buttonSecond, TextView description, TextView headline, ImageView icon, View keyline, TextView label, TextView price, GalroTroContentLoadingProgressBar progressCancel) {
        this.rootView = view;
        this.body = body;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.description = description;
        this.headline = headline;
        this.icon = icon;
        this.keyline = keyline;
        this.label = label;
        this.price = price;
        this.progressCancel = progressCancel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

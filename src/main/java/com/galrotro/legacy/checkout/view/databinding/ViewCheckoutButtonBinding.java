/*
 * Binds the view_checkout_button merge layout: a CardView, a GalroTroProgressBar and two
 * GalroTroTextViews under text_pay and no_charge_text. inflate pushes the views into the caller's
 * parent and binds against it, so getRoot returns that parent. bind looks the four views up in
 * declaration order and either builds the binding or throws with the first missing id.
 */
package com.galrotro.legacy.checkout.view.databinding;

import com.galrotro.legacy.checkout.view.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewCheckoutButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Typed CardView, so the cast inserted at the lookup throws ClassCastException if the view
     * with the button id is another class.
     */
    @NonNull
    public final CardView button;

    @NonNull
    public final GalroTroProgressBar loadingIndicator;

    @NonNull
    public final GalroTroTextView noChargeText;

    @NonNull
    public final GalroTroTextView textPay;

    /**
     * noChargeText and textPay are both GalroTroTextView. Passing them in the wrong order compiles
     * and swaps which view each field refers to.
     */
    public ViewCheckoutButtonBinding(@NonNull View rootView, @NonNull CardView button,
            @NonNull GalroTroProgressBar loadingIndicator, @NonNull GalroTroTextView noChargeText,
            @NonNull GalroTroTextView textPay) {
        this.rootView = rootView;
        this.button = button;
        this.loadingIndicator = loadingIndicator;
        this.noChargeText = noChargeText;
        this.textPay = textPay;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
    /** The layout is a merge, so its views are always inflated into [parent], which becomes the root. */
    @NonNull
    public static ViewCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected here with a NullPointerException named parent, before the
        // inflater runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // parent is non-null, so this call attaches the merged children to it and returns parent.
        inflater.inflate(R.layout.view_checkout_button, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCheckoutButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            CardView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // Lookup order matches the field order, which decides which id is reported when
            // several are missing.
            id = R.id.loading_indicator;
            GalroTroProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }
            id = R.id.no_charge_text;
            GalroTroTextView noChargeText = ViewBindings.findChildViewById(rootView, id);
            if (noChargeText == null) {
                break missingId;
            }
            id = R.id.text_pay;
            GalroTroTextView textPay = ViewBindings.findChildViewById(rootView, id);
            if (textPay == null) {
                break missingId;
            }
            // Reached only after all four lookups returned non-null views, so every field of the
            // new binding is set.
            return new ViewCheckoutButtonBinding(rootView, button, loadingIndicator, noChargeText, textPay);
        }
        // Resolves the numeric id to its package:id/name form only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

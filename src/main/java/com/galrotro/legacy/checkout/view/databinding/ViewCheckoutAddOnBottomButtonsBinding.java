/*
 * Binds the view_checkout_add_on_bottom_buttons merge layout, whose GalroTroButton, keyline View
 * and GalroTroProgressBar are inflated into a caller-supplied parent. inflate adds the views to
 * parent and then calls bind on parent, so the binding's root is the parent itself rather than a
 * view from the layout. bind looks the three views up in order and throws on the first one it
 * cannot find.
 */
package com.galrotro.legacy.checkout.view.databinding;

import com.galrotro.legacy.checkout.view.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class ViewCheckoutAddOnBottomButtonsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final GalroTroButton add;

    @NonNull
    public final View keyline;

    @NonNull
    public final GalroTroProgressBar progress;

    public ViewCheckoutAddOnBottomButtonsBinding(@NonNull View rootView,
            @NonNull GalroTroButton add, @NonNull View keyline,
            @NonNull GalroTroProgressBar progress) {
        this.rootView = rootView;
        this.add = add;
        this.keyline = keyline;
        this.progress = progress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** The layout is a merge, so its views are always inflated into [parent], which becomes the root. */
    @NonNull
    public static ViewCheckoutAddOnBottomButtonsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check rejects a null parent with the message parent before the inflater is
        // called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches because parent is non-null, adding the layout's views
        // as children of parent.
        inflater.inflate(R.layout.view_checkout_add_on_bottom_buttons, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCheckoutAddOnBottomButtonsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.add;
            GalroTroButton add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }
            id = R.id.keyline;
            View keyline = ViewBindings.findChildViewById(rootView, id);
            if (keyline == null) {
                break missingId;
            }
            id = R.id.progress;
            GalroTroProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // rootView is stored uncast, so it can be any parent passed to bind.
            return new ViewCheckoutAddOnBottomButtonsBinding(rootView, add, keyline, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

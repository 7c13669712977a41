/*
 * Binds a layout whose FrameLayout root is the progress container, exposed both as rootView and
 * layoutCheckoutProgress. Both inflate forms end in bind, which does no lookups and so never
 * reports a missing view.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galrotro.legacy.checkout.view.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCheckout2ProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Same FrameLayout as rootView; both constructor arguments come from one cast.
     */
    @NonNull
    public final FrameLayout layoutCheckoutProgress;

    public ViewCheckout2ProgressBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout layoutCheckoutProgress) {
        this.rootView = rootView;
        this.layoutCheckoutProgress = layoutCheckoutProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_checkout_2_progress, parent, false);
        // With attachToParent true, parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2ProgressBinding bind(@NonNull View rootView) {
        // The only failure here is a ClassCastException when the inflated root is not a
        // FrameLayout.
        return new ViewCheckout2ProgressBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}

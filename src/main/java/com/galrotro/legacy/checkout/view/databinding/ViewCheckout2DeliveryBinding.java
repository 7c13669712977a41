/*
 * Binds the delivery layout, a ConstraintLayout root with one MaterialSpinner. Either inflate call
 * leads to bind, which finds the spinner by id, casts the root for the layoutDelivery field and
 * constructs the binding; an absent spinner throws instead.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galrotro.legacy.checkout.view.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaterialSpinner;

public final class ViewCheckout2DeliveryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout as rootView, set by casting in bind.
     */
    @NonNull
    public final ConstraintLayout layoutDelivery;

    @NonNull
    public final MaterialSpinner spinnerDelivery;

    public ViewCheckout2DeliveryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutDelivery,
            @NonNull MaterialSpinner spinnerDelivery) {
        this.rootView = rootView;
        this.layoutDelivery = layoutDelivery;
        this.spinnerDelivery = spinnerDelivery;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2DeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2DeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The explicit addView below means attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_checkout_2_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2DeliveryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.spinner_delivery;
            // Searches beneath the root for the id; a found view of another type throws
            // ClassCastException on this assignment.
            MaterialSpinner spinnerDelivery = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDelivery == null) {
                break missingId;
            }

            ConstraintLayout layoutDelivery = (ConstraintLayout) rootView;

            return new ViewCheckout2DeliveryBinding((ConstraintLayout) rootView, layoutDelivery, spinnerDelivery);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception text ends with the resource name of the spinner's id, for example
        // package:id/spinner_delivery.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

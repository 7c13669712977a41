/*
 * Gives typed access to the view_checkout_2_seats layout, a FrameLayout root containing a
 * MaterialSpinner with the seat_spinner id. inflate inflates the layout, attaches it when asked
 * and delegates to bind. bind finds the spinner, then builds the binding with the root filling two
 * fields.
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

import com.galrotro.android.ui.view.MaterialSpinner;

public final class ViewCheckout2SeatsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Refers to the same FrameLayout object as rootView, because bind assigns both from the one
     * root.
     */
    @NonNull
    public final FrameLayout layoutSeats;

    @NonNull
    public final MaterialSpinner seatSpinner;

    public ViewCheckout2SeatsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutSeats,
            @NonNull MaterialSpinner seatSpinner) {
        this.rootView = rootView;
        this.layoutSeats = layoutSeats;
        this.seatSpinner = seatSpinner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2SeatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2SeatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attaching is left to the next step.
        View root = inflater.inflate(R.layout.view_checkout_2_seats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2SeatsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // seat_spinner is the only id looked up, so it is the only name the missing-view
            // message can carry.
            id = R.id.seat_spinner;
            MaterialSpinner seatSpinner = ViewBindings.findChildViewById(rootView, id);
            if (seatSpinner == null) {
                break missingId;
            }

            // No lookup is done for layoutSeats: the value is the root itself, and the cast throws
            // ClassCastException if the root is not a FrameLayout.
            FrameLayout layoutSeats = (FrameLayout) rootView;

            return new ViewCheckout2SeatsBinding((FrameLayout) rootView, layoutSeats, seatSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

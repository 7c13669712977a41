/*
 * Binds the view_checkout_2_seat_info layout: a MaxWidthFrameLayout root holding an SgComposeView
 * under the seat_info id. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent, and then call bind. bind is also the entry point for a root inflated
 * elsewhere, and the resulting fields are final.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galrotro.legacy.checkout.view.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.view.MaxWidthFrameLayout;

public final class ViewCheckout2SeatInfoBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    @NonNull
    public final SgComposeView seatInfo;

    public ViewCheckout2SeatInfoBinding(@NonNull MaxWidthFrameLayout rootView,
            @NonNull SgComposeView seatInfo) {
        this.rootView = rootView;
        this.seatInfo = seatInfo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2SeatInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent, which is never touched because
        // attachToParent is false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2SeatInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_checkout_2_seat_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2SeatInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.seat_info;
            SgComposeView seatInfo = ViewBindings.findChildViewById(rootView, id);
            if (seatInfo == null) {
                break missingId;
            }

            // The cast comes after the child lookup, so a root of another type throws
            // ClassCastException only once seat_info has been found.
            return new ViewCheckout2SeatInfoBinding((MaxWidthFrameLayout) rootView, seatInfo);
        }
        // id still holds the lookup that failed, and getResourceName turns it into the
        // package:id/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the price types bottom sheet: a list, a message and a bottom bar with
 * apply and cancel buttons under a coordinator root. inflate creates the tree from its layout and
 * always finishes through bind, which resolves every child by id before the constructor stores
 * them. A missing child aborts with an exception, so no binding is ever returned with an absent
 * field.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.legacy.checkout.view.R;

public final class SgCheckoutPriceTypesBottomSheetBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final GalroTroButton apply;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final GalroTroButton cancel;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RecyclerView items;

    @NonNull
    public final GalroTroTextView message;

    public SgCheckoutPriceTypesBottomSheetBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull GalroTroButton apply,
            @NonNull ConstraintLayout bottomBar,
            @NonNull GalroTroButton cancel,
            @NonNull CoordinatorLayout coordinator,
            @NonNull RecyclerView items,
            @NonNull GalroTroTextView message) {
        this.rootView = rootView;
        this.apply = apply;
        this.bottomBar = bottomBar;
        this.cancel = cancel;
        this.coordinator = coordinator;
        this.items = items;
        this.message = message;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SgCheckoutPriceTypesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent only for layout params and is attached by the explicit
        // addView below; with attachToParent true a null parent fails there.
        View root = inflater.inflate(R.layout.sg_checkout_price_types_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root view is itself the coordinator, so both fields hold the same view.
     */
    @NonNull
    public static SgCheckoutPriceTypesBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // A break from any null check below leaves this block with id set to the id just tried,
        // and control falls to the throw.
        missingId: {
            id = R.id.apply;
            GalroTroButton apply = ViewBindings.findChildViewById(rootView, id);
            if (apply == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.cancel;
            GalroTroButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            // Taken by cast because the child lookup does not match the root view itself.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.items;
            RecyclerView items = ViewBindings.findChildViewById(rootView, id);
            if (items == null) {
                break missingId;
            }

            id = R.id.message;
            GalroTroTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // Construction happens only after all five lookups succeed, with arguments in the same
            // order as the constructor's parameters.
            return new SgCheckoutPriceTypesBottomSheetBinding((CoordinatorLayout) rootView, apply,
                    bottomBar, cancel, coordinator, items, message);
        }
        // Turns the failing id into its resource name, for example package:id/message if the
        // message view is absent, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the price type row, a FrameLayout root with an action text and a label text. inflate
 * builds the tree and calls bind, which finds both text views by id, reuses the root as
 * layoutPriceType and constructs the binding. A missing text view throws instead.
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

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewCheckout2PriceTypesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The root itself, assigned by cast in bind rather than found by id.
     */
    @NonNull
    public final FrameLayout layoutPriceType;

    @NonNull
    public final GalroTroTextView priceTypeAction;

    @NonNull
    public final GalroTroTextView textPriceType;

    public ViewCheckout2PriceTypesBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout layoutPriceType,
            @NonNull GalroTroTextView priceTypeAction,
            @NonNull GalroTroTextView textPriceType) {
        this.rootView = rootView;
        this.layoutPriceType = layoutPriceType;
        this.priceTypeAction = priceTypeAction;
        this.textPriceType = textPriceType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2PriceTypesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2PriceTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout params only; addView below attaches the root when the flag is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_checkout_2_price_types, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2PriceTypesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked before textPriceType, so with both absent the message names
            // price_type_action.
            id = R.id.price_type_action;
            GalroTroTextView priceTypeAction = ViewBindings.findChildViewById(rootView, id);
            if (priceTypeAction == null) {
                break missingId;
            }

            id = R.id.text_price_type;
            GalroTroTextView textPriceType = ViewBindings.findChildViewById(rootView, id);
            if (textPriceType == null) {
                break missingId;
            }

            // Cast after both lookups, so missing children are reported before a wrong root type.
            FrameLayout layoutPriceType = (FrameLayout) rootView;

            return new ViewCheckout2PriceTypesBinding((FrameLayout) rootView, layoutPriceType, priceTypeAction, textPriceType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the failing id by resource name, for example
        // package:id/text_price_type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

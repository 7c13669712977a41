/*
 * Binds a MaxWidthFrameLayout root that hosts one SgComposeView. inflate creates the tree from its
 * layout and calls bind, which requires that compose child by id and constructs the binding from
 * it and the cast root.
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

public final class ViewCheckout2MarketInfoBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    @NonNull
    public final SgComposeView viewCheckoutMarketInfo;

    public ViewCheckout2MarketInfoBinding(
            @NonNull MaxWidthFrameLayout rootView,
            @NonNull SgComposeView viewCheckoutMarketInfo) {
        this.rootView = rootView;
        this.viewCheckoutMarketInfo = viewCheckoutMarketInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2MarketInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller adds the root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2MarketInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_checkout_2_market_info, parent, false);
        // Calls addView on parent, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2MarketInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view_checkout_market_info;
            // Only views beneath the root are searched; the root is never matched, even if it
            // carried this id.
            SgComposeView viewCheckoutMarketInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewCheckoutMarketInfo == null) {
                break missingId;
            }

            // A root that is not a MaxWidthFrameLayout throws ClassCastException here.
            return new ViewCheckout2MarketInfoBinding((MaxWidthFrameLayout) rootView, viewCheckoutMarketInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names the absent view by resource name, for example
        // package:id/view_checkout_market_info.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

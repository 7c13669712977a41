package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.legacy.checkout.view.CheckoutSectionLayout;
import com.galrotro.legacy.checkout.view.ShippingCheckoutCardInnerView;

/**
 * Groups the shipping section's views. Three fields are LinearLayout and two are GalroTroTextView.
 */
public final class ViewCheckout2ShippingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutShipping;

    @NonNull
    public final LinearLayout layoutShippingAddresses;

    @NonNull
    public final CheckoutSectionLayout layoutShippingHeader;

    @NonNull
    public final GalroTroTextView textShippingAddress;

    @NonNull
    public final GalroTroTextView textShippingName;

    @NonNull
    public final ShippingCheckoutCardInnerView viewShippingAddresses;

    public ViewCheckout2ShippingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutShipping, @NonNull LinearLayout layoutShippingAddresses,
            @NonNull CheckoutSectionLayout layoutShippingHeader,
            @NonNull GalroTroTextView textShippingAddress, @NonNull GalroTroTextView textShippingName,
            @NonNull ShippingCheckoutCardInnerView viewShippingAddresses) {
        this.rootView = rootView;
        this.layoutShipping = layoutShipping;
        this.layoutShippingAddresses = layoutShippingAddresses;
        this.layoutShippingHeader = layoutShippingHeader;
        this.textShippingAddress = textShippingAddress;
        this.textShippingName = textShippingName;
        this.viewShippingAddresses = viewShippingAddresses;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

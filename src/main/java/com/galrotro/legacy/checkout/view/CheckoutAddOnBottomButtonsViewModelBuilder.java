package com.galrotro.legacy.checkout.view;

import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Builder contract: the model's property setters, each returning the builder for chaining.
 */
@EpoxyBuildScope
public interface CheckoutAddOnBottomButtonsViewModelBuilder {
    CheckoutAddOnBottomButtonsViewModelBuilder loading(boolean loading);
    CheckoutAddOnBottomButtonsViewModelBuilder itemsSelected(int itemsSelected);
    CheckoutAddOnBottomButtonsViewModelBuilder listener(@Nullable CheckoutAddOnBottomButtonsView.Listener listener);
}

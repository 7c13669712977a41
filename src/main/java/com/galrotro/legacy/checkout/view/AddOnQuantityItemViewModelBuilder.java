/*
 * Chainable setters for an Epoxy-built add-on quantity row: quantity, a last-row flag, an
 * already-selected flag and an optional listener.
 */
package com.galrotro.legacy.checkout.view;

import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface AddOnQuantityItemViewModelBuilder {
    AddOnQuantityItemViewModelBuilder quantity(int value);
    AddOnQuantityItemViewModelBuilder isLast(boolean value);
    AddOnQuantityItemViewModelBuilder alreadySelected(boolean value);
    AddOnQuantityItemViewModelBuilder listener(@Nullable AddOnQuantityItemView.Listener value);
}

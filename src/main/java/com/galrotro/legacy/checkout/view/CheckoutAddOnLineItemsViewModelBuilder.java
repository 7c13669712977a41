/*
 * Empty interface marked EpoxyBuildScope, declaring no builder methods.
 */
package com.galrotro.legacy.checkout.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface CheckoutAddOnLineItemsViewModelBuilder {
}

/*
 * Exposes four accessors. One returns a builder for CheckoutActivityInstanceComponent, and the
 * other three return the components for the add-ons bottom sheet, the price-type bottom sheet and
 * the add-ons quantity screen.
 */
package com.galrotro.android.dagger.subcomponents;

import com.galrotro.android.checkout.addons.bottomsheet.CheckoutAddOnsBottomSheetComponent;
import com.galrotro.android.checkout.addons.bottomsheet.quantity.CheckoutAddOnsQuantityComponent;
import com.galrotro.android.checkout.pricetype.bottomsheet.CheckoutPriceTypeBottomSheetComponent;

public interface CheckoutActivityComponent {

  CheckoutActivityInstanceComponent.Builder checkoutActivityInstanceComponentBuilder();

  CheckoutAddOnsBottomSheetComponent newAddOnsComponent();

  CheckoutPriceTypeBottomSheetComponent newPriceTypeComponent();

  CheckoutAddOnsQuantityComponent newAddOnsQuantityComponent();
}

/*
 * Single-method contract that takes a ShippingCheckoutCardInnerView as the target to inject.
 */
package com.galrotro.android.dagger.injectors.views;

import com.galrotro.android.ui.views.ShippingCheckoutCardInnerView;

public interface ShippingCheckoutCardInnerViewInjector {
  void inject(ShippingCheckoutCardInnerView shippingAddressInnerView);
}

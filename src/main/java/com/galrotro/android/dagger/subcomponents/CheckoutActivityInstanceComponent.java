/*
 * Combines the two view injectors it extends with injection into CheckoutActivity and access to a
 * PaymentMethodsAddEditFragmentComponent. Its nested Builder declares no methods.
 */
package com.galrotro.android.dagger.subcomponents;

import com.galrotro.android.dagger.injectors.views.ListingBackgroundViewInjector;
import com.galrotro.android.dagger.injectors.views.ShippingCheckoutCardInnerViewInjector;
import com.galrotro.android.ui.activities.CheckoutActivity;

public interface CheckoutActivityInstanceComponent extends
    ShippingCheckoutCardInnerViewInjector,
    ListingBackgroundViewInjector {
  PaymentMethodsAddEditFragmentComponent paymentMethodsAddEditFragmentComponent();
  void inject(CheckoutActivity checkoutActivity);

  interface Builder {
  }
}

/*
 * Declares the Dagger Factory binding for CheckoutPriceTypeBottomSheetPresenterImpl. A component
 * calls get when it needs that presenter, and the empty scope and qualifier metadata mark the
 * binding unscoped and unqualified.
 */
package com.galrotro.legacy.checkout.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for generating {@link CheckoutPriceTypeBottomSheetPresenterImpl}.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CheckoutPriceTypeBottomSheetPresenterImpl_Factory implements Factory<CheckoutPriceTypeBottomSheetPresenterImpl> {
  @Override
  public CheckoutPriceTypeBottomSheetPresenterImpl get() {
    throw null;
  }
}

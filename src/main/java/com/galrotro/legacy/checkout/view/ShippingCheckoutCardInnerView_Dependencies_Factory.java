/*
 * Declares the Dagger Factory binding for the nested ShippingCheckoutCardInnerView.Dependencies
 * type. A component calls get when it needs that object, and the empty scope and qualifier
 * metadata mark the binding unscoped and unqualified.
 */
package com.galrotro.legacy.checkout.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for generating {@link ShippingCheckoutCardInnerView.Dependencies}.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ShippingCheckoutCardInnerView_Dependencies_Factory implements Factory<ShippingCheckoutCardInnerView.Dependencies> {
  @Override
  public ShippingCheckoutCardInnerView.Dependencies get() {
    throw null;
  }
}

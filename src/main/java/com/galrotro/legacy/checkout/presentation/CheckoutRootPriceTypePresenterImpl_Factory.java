/*
 * Implements Dagger's Factory contract for CheckoutRootPriceTypePresenterImpl, exposing get() to
 * the object graph, with scope and qualifier metadata annotations given no values.
 */
package com.galrotro.legacy.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutRootPriceTypePresenterImpl_Factory
    implements Factory<CheckoutRootPriceTypePresenterImpl> {
  @Override
  public CheckoutRootPriceTypePresenterImpl get() {
    throw null;
  }
}

/*
 * Implements Dagger's Factory contract for CheckoutRootAddOnsPresenterImpl, exposing get() to the
 * object graph, with scope and qualifier metadata annotations given no values.
 */
package com.galrotro.legacy.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutRootAddOnsPresenterImpl_Factory
    implements Factory<CheckoutRootAddOnsPresenterImpl> {
  @Override
  public CheckoutRootAddOnsPresenterImpl get() {
    throw null;
  }
}

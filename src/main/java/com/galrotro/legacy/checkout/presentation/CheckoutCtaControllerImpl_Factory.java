/*
 * Implements Dagger's Factory contract for CheckoutCtaControllerImpl, exposing get() to the object
 * graph; both metadata annotations carry no scope or qualifier.
 */
package com.galrotro.legacy.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutCtaControllerImpl_Factory
    implements Factory<CheckoutCtaControllerImpl> {
  @Override
  public CheckoutCtaControllerImpl get() {
    throw null;
  }
}

/*
 * Implements Dagger's Factory contract for CheckoutInteractorImpl through get(), with scope and
 * qualifier metadata annotations left without values.
 */
package com.galrotro.legacy.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutInteractorImpl_Factory implements Factory<CheckoutInteractorImpl> {
  @Override
  public CheckoutInteractorImpl get() {
    throw null;
  }
}

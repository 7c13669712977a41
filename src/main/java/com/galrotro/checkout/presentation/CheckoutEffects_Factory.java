/*
 * Dagger Factory for CheckoutEffects, exposing get() only; its scope and qualifier annotations
 * carry no values.
 */
package com.galrotro.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutEffects_Factory implements Factory<CheckoutEffects> {
  @Override
  public CheckoutEffects get() {
    throw null;
  }

}

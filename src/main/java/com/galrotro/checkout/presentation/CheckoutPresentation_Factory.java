/*
 * Dagger Factory for CheckoutPresentation; get() is its sole method, and the metadata annotations
 * name no scope or qualifier.
 */
package com.galrotro.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutPresentation_Factory implements Factory<CheckoutPresentation> {
  @Override
  public CheckoutPresentation get() {
    throw null;
  }

}

/*
 * Serves as the Dagger Factory that a component calls through get() for
 * CheckoutDeeplinkPresentation, holding no fields and declaring no scope or qualifier.
 */
package com.galrotro.checkoutdeeplink.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutDeeplinkPresentation_Factory implements Factory<CheckoutDeeplinkPresentation> {
  @Override
  public final CheckoutDeeplinkPresentation get() {
    throw null;
  }
}

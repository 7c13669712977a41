/*
 * Implements Dagger's Factory for CheckoutDeeplinkEffects, the hook a component calls through
 * get() for each instance; it keeps no fields and declares no scope or qualifier.
 */
package com.galrotro.checkoutdeeplink.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutDeeplinkEffects_Factory implements Factory<CheckoutDeeplinkEffects> {
  @Override
  public final CheckoutDeeplinkEffects get() {
    throw null;
  }
}

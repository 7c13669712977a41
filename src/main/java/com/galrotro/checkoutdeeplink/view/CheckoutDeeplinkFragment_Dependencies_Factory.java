/*
 * Dagger Factory for the nested CheckoutDeeplinkFragment.Dependencies type; a component obtains it
 * via get(), and the factory holds no fields, scope or qualifier of its own.
 */
package com.galrotro.checkoutdeeplink.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutDeeplinkFragment_Dependencies_Factory implements Factory<CheckoutDeeplinkFragment.Dependencies> {
  @Override
  public final CheckoutDeeplinkFragment.Dependencies get() {
    throw null;
  }
}

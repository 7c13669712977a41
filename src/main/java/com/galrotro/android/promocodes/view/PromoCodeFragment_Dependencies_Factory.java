/*
 * Dagger Factory typed to supply PromoCodeFragment.Dependencies; its get() throws a
 * NullPointerException on every call, so no instance is ever returned.
 */
package com.galrotro.android.promocodes.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoCodeFragment_Dependencies_Factory implements Factory<PromoCodeFragment.Dependencies> {
  @Override
  public final PromoCodeFragment.Dependencies get() {
    throw null;
  }
}

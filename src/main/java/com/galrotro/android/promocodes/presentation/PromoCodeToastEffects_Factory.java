/*
 * Dagger Factory for PromoCodeToastEffects whose get returns nothing and throws a
 * NullPointerException on each call.
 */
package com.galrotro.android.promocodes.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoCodeToastEffects_Factory implements Factory<PromoCodeToastEffects> {
  @Override
  public final PromoCodeToastEffects get() {
    throw null;
  }
}

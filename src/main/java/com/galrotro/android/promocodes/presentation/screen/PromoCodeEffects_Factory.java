/*
 * Dagger Factory for PromoCodeEffects whose get builds no instance and throws a
 * NullPointerException on every call.
 */
package com.galrotro.android.promocodes.presentation.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoCodeEffects_Factory implements Factory<PromoCodeEffects> {
  @Override
  public final PromoCodeEffects get() {
    throw null;
  }
}

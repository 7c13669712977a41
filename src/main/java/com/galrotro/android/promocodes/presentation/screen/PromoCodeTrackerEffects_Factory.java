/*
 * Dagger Factory for PromoCodeTrackerEffects whose get returns no instance, because throw null
 * raises a NullPointerException on every call.
 */
package com.galrotro.android.promocodes.presentation.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoCodeTrackerEffects_Factory implements Factory<PromoCodeTrackerEffects> {
  @Override
  public final PromoCodeTrackerEffects get() {
    throw null;
  }
}

/*
 * Dagger Factory for TrackerEffects, exposing get() alone, with scope and qualifier annotations
 * that name nothing.
 */
package com.galrotro.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackerEffects_Factory implements Factory<TrackerEffects> {
  @Override
  public TrackerEffects get() {
    throw null;
  }

}

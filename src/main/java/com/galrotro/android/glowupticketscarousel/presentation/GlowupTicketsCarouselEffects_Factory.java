/*
 * Dagger Factory bound to GlowupTicketsCarouselEffects, with empty scope and qualifier metadata,
 * serving that type to a component through get().
 */
package com.galrotro.android.glowupticketscarousel.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlowupTicketsCarouselEffects_Factory implements Factory<GlowupTicketsCarouselEffects> {
  @Override
  public GlowupTicketsCarouselEffects get() {
    throw null;
  }
}

/*
 * Dagger Factory bound to GlowupTicketsCarouselPresentation, with empty scope and qualifier
 * metadata, serving that type to a component through get().
 */
package com.galrotro.android.glowupticketscarousel.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlowupTicketsCarouselPresentation_Factory implements Factory<GlowupTicketsCarouselPresentation> {
  @Override
  public GlowupTicketsCarouselPresentation get() {
    throw null;
  }
}

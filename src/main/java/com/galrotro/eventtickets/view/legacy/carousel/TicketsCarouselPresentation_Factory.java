/*
 * Dagger-annotated factory type for `TicketsCarouselPresentation`, implementing `Factory` and
 * holding no fields or constructor dependencies.
 */
package com.galrotro.eventtickets.view.legacy.carousel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TicketsCarouselPresentation_Factory implements Factory<TicketsCarouselPresentation> {
  @Override
  public final TicketsCarouselPresentation get() {
    throw null;
  }
}

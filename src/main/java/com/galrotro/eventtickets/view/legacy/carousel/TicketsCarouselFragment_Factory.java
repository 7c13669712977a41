/*
 * Dagger Factory for TicketsCarouselFragment itself, carrying the same Dagger generated-code,
 * scope and qualifier metadata annotations as the other two factories.
 */
package com.galrotro.eventtickets.view.legacy.carousel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TicketsCarouselFragment_Factory implements Factory<TicketsCarouselFragment> {
  @Override
  public final TicketsCarouselFragment get() {
    throw null;
  }
}

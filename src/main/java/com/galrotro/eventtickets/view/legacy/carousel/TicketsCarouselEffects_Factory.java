/*
 * Declares a Dagger Factory for TicketsCarouselEffects, whose get() method is the entry point
 * Dagger components call.
 */
package com.galrotro.eventtickets.view.legacy.carousel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TicketsCarouselEffects_Factory implements Factory<TicketsCarouselEffects> {
  @Override
  public final TicketsCarouselEffects get() {
    throw null;
  }
}

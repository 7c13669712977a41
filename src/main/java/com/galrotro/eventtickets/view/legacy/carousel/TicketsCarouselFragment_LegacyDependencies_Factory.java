/*
 * Dagger Factory for TicketsCarouselFragment.LegacyDependencies, carrying Dagger's generated-code,
 * scope-metadata and qualifier-metadata annotations.
 */
package com.galrotro.eventtickets.view.legacy.carousel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TicketsCarouselFragment_LegacyDependencies_Factory implements Factory<TicketsCarouselFragment.LegacyDependencies> {
  @Override
  public final TicketsCarouselFragment.LegacyDependencies get() {
    throw null;
  }
}

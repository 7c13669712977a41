/*
 * Dagger Factory for VenueCommerceEffects: get() throws a NullPointerException through `throw
 * null` and returns no effects object.
 */
package com.galrotro.venue.commerce.domain.presentation.effect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier applies to this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VenueCommerceEffects_Factory implements Factory<VenueCommerceEffects> {
  @Override
  public VenueCommerceEffects get() {
    throw null;
  }
}

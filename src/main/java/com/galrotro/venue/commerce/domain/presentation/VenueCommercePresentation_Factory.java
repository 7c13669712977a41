/*
 * Dagger Factory for VenueCommercePresentation: get() raises a NullPointerException via `throw
 * null` instead of supplying a presentation.
 */
package com.galrotro.venue.commerce.domain.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata are both empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VenueCommercePresentation_Factory implements Factory<VenueCommercePresentation> {
  @Override
  public VenueCommercePresentation get() {
    throw null;
  }
}

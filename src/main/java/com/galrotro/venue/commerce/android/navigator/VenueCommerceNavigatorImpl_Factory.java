/*
 * Implements Dagger's Factory for VenueCommerceNavigatorImpl. It has no fields or constructor
 * arguments, so get() relies on no injected dependency.
 */
package com.galrotro.venue.commerce.android.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VenueCommerceNavigatorImpl_Factory implements Factory<VenueCommerceNavigatorImpl> {
  @Override
  public VenueCommerceNavigatorImpl get() {
    throw null;
  }
}

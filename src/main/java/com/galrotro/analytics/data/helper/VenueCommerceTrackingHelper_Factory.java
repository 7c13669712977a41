/*
 * Dagger factory for VenueCommerceTrackingHelper; component code reaches it through get(), and the
 * empty metadata annotations mark the binding as unqualified and unscoped.
 */
package com.galrotro.analytics.data.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VenueCommerceTrackingHelper_Factory implements Factory<VenueCommerceTrackingHelper> {
  @Override
  public VenueCommerceTrackingHelper get() {
    throw null;
  }
}

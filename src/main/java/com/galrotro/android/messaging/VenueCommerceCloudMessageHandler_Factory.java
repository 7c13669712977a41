/*
 * A Dagger Factory for VenueCommerceCloudMessageHandler: get() constructs a fresh handler with the
 * no-argument constructor on each call, so callers that need one shared handler must cache it
 * themselves.
 */
package com.galrotro.android.messaging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VenueCommerceCloudMessageHandler_Factory implements Factory<VenueCommerceCloudMessageHandler> {
  @Override
  public VenueCommerceCloudMessageHandler get() {
    return new VenueCommerceCloudMessageHandler();
  }

  public static final class InstanceHolder {
  }
}

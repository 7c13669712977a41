/*
 * Dagger Factory for CoreTrackingHandler from the tracking bridging package. The bridge module
 * contributes it, and a component obtains it by calling get().
 */
package com.galrotro.android.anvil.application;

import com.galrotro.tracking.data.bridging.CoreTrackingHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvidesCoreTrackingHandlerFactory implements Factory<CoreTrackingHandler> {
  @Override
  public CoreTrackingHandler get() {
    throw null;
  }
}

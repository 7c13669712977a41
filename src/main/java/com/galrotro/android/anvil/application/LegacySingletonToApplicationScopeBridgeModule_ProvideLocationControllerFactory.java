/*
 * Dagger Factory for the bridge module's LegacyLocationController binding. A component obtains the
 * controller by calling get(), and the bare metadata annotations record no qualifier or scope.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.location.controller.LegacyLocationController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideLocationControllerFactory implements Factory<LegacyLocationController> {
  @Override
  public LegacyLocationController get() {
    throw null;
  }
}

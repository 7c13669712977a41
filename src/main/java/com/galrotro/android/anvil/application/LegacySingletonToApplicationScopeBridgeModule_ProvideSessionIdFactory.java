/*
 * Dagger Factory for the bridge module's session ID binding. Because no qualifier is recorded, the
 * binding is keyed on plain java.util.UUID.
 */
package com.galrotro.android.anvil.application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.UUID;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideSessionIdFactory implements Factory<UUID> {
  @Override
  public UUID get() {
    throw null;
  }
}

/*
 * A Dagger Factory whose only member is get(), with no fields, so it takes no module instance or
 * dependency providers.
 */
package com.galrotro.android.anvil.application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacySingletonToApplicationScopeBridgeModule_ProvidesStandardGsonFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

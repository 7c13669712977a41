/*
 * Binds SevenpackClientIdProvider into the Dagger graph through the Factory interface; the empty
 * scope and qualifier metadata mark the binding as unscoped and unqualified.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.experimentation.sevenpack.SevenpackClientIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideSevenpackClientIdProviderFactory implements Factory<SevenpackClientIdProvider> {
  @Override
  public SevenpackClientIdProvider get() {
    throw null;
  }
}

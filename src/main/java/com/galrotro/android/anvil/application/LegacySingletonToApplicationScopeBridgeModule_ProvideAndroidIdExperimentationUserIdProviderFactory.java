/*
 * Dagger factory for Flagging.UserIdProvider; generated component code calls get(), and the empty
 * qualifier and scope metadata mean the binding is requested unqualified and is not scoped.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.experimentation.Flagging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideAndroidIdExperimentationUserIdProviderFactory implements Factory<Flagging.UserIdProvider> {
  @Override
  public Flagging.UserIdProvider get() {
    throw null;
  }
}

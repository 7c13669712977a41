/*
 * Dagger Factory typed to NetworkErrorStringProvider; it keeps no module instance or dependency
 * providers, so get has no inputs, and no scope or qualifier is recorded in its metadata.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.ui.util.NetworkErrorStringProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeEmailActivityModule_ProvideNetworkErrorStringProviderFactory implements Factory<NetworkErrorStringProvider> {
  @Override
  public NetworkErrorStringProvider get() {
    throw null;
  }
}

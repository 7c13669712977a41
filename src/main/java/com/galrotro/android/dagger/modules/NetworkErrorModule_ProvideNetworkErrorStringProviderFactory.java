/*
 * Dagger Factory for NetworkErrorStringProvider, annotated with empty scope and qualifier
 * metadata; it stores no state and takes no injected dependencies.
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
public final class NetworkErrorModule_ProvideNetworkErrorStringProviderFactory implements Factory<NetworkErrorStringProvider> {
  @Override
  public final NetworkErrorStringProvider get() {
    throw null;
  }
}

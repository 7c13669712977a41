/*
 * Dagger Factory for NetworkErrorStringProvider in the change-phone activity module, next to its
 * presenter and phone-checker factories. It holds no fields and defines only get().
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
public final class ChangePhoneActivityModule_ProvideNetworkErrorStringProviderFactory implements Factory<NetworkErrorStringProvider> {
  @Override
  public NetworkErrorStringProvider get() {
    throw null;
  }
}

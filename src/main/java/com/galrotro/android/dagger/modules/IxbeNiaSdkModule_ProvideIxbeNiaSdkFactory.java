package com.galrotro.android.dagger.modules;

import co.ixbenia.sdk.IxbeNiaSDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The bound type is IxbeNiaSDK.Builder, not IxbeNiaSDK, so a dependency on the built SDK is not
 * satisfied by this factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IxbeNiaSdkModule_ProvideIxbeNiaSdkFactory implements Factory<IxbeNiaSDK.Builder> {
  @Override
  public IxbeNiaSDK.Builder get() {
    throw null;
  }
}

/*
 * Dagger Factory bound to AldabexDeviceIdInterceptor, marked with empty scope and qualifier
 * metadata; it stores no state and takes no dependencies through a constructor.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.network.AldabexDeviceIdInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideAldabexDeviceIdHeaderInterceptorFactory implements Factory<AldabexDeviceIdInterceptor> {
  @Override
  public final AldabexDeviceIdInterceptor get() {
    throw null;
  }
}

/*
 * Dagger Factory for AccessTokenInterceptor; it has no fields or constructor arguments, so get()
 * is the only member and draws on no injected collaborators.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.auth.AccessTokenInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideAccessTokenInterceptorFactory implements Factory<AccessTokenInterceptor> {
  @Override
  public final AccessTokenInterceptor get() {
    throw null;
  }
}

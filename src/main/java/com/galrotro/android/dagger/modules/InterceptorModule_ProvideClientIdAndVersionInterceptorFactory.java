/*
 * Dagger Factory for ClientIdAndAppVersionInterceptor, annotated with empty scope and qualifier
 * metadata; it declares no fields, so get() relies on no constructor-supplied dependencies.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.common.ClientIdAndAppVersionInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideClientIdAndVersionInterceptorFactory implements Factory<ClientIdAndAppVersionInterceptor> {
  @Override
  public final ClientIdAndAppVersionInterceptor get() {
    throw null;
  }
}

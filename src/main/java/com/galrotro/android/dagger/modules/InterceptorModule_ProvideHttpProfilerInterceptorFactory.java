/*
 * Dagger Factory typed to one OkHttp Interceptor; it has no fields, so nothing is injected and
 * every instance is equivalent.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideHttpProfilerInterceptorFactory implements Factory<Interceptor> {
  @Override
  public final Interceptor get() {
    throw null;
  }
}

/*
 * Dagger Factory typed to a List of OkHttp Interceptor objects; it holds no fields, so the list's
 * contents cannot come from injected values.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideApiInterceptorsFactory implements Factory<List<Interceptor>> {
  @Override
  public final List<Interceptor> get() {
    throw null;
  }
}

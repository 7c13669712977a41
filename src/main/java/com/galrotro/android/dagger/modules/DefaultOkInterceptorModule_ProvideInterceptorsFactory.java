/*
 * Dagger factory that binds an array of okhttp3 Interceptor as a single key; it is unqualified and
 * unscoped.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultOkInterceptorModule_ProvideInterceptorsFactory implements Factory<Interceptor[]> {
  @Override
  public Interceptor[] get() {
    throw null;
  }
}

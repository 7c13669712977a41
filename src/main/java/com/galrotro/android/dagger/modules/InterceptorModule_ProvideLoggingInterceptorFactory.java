/*
 * Dagger Factory typed to OkHttp's HttpLoggingInterceptor; it carries empty scope and qualifier
 * metadata and holds no fields or constructor dependencies.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public final HttpLoggingInterceptor get() {
    throw null;
  }
}

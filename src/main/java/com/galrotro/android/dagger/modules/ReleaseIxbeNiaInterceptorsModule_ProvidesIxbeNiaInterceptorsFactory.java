/*
 * Dagger factory typed to a Set of OkHttp Interceptor objects for the release variant; components
 * obtain that collection through get(), with no scope or qualifier named.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseIxbeNiaInterceptorsModule_ProvidesIxbeNiaInterceptorsFactory implements Factory<Set<Interceptor>> {
  @Override
  public Set<Interceptor> get() {
    throw null;
  }
}

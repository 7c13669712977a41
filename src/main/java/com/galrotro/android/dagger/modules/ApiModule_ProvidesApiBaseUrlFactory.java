/*
 * Dagger factory for an okhttp3 HttpUrl from ApiModule; it is unqualified and unscoped, and get()
 * reads no fields.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.HttpUrl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvidesApiBaseUrlFactory implements Factory<HttpUrl> {
  @Override
  public HttpUrl get() {
    throw null;
  }
}

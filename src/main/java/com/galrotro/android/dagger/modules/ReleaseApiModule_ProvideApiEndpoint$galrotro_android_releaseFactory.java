/*
 * Dagger Factory binding an OkHttp HttpUrl, which the component reads through get(); its scope and
 * qualifier metadata annotations declare no values.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseApiModule_ProvideApiEndpoint$galrotro_android_releaseFactory implements Factory<HttpUrl> {
  @Override
  public HttpUrl get() {
    throw null;
  }
}

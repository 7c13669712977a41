/*
 * Dagger Factory bound to SardineSessionIdInterceptor with empty scope and qualifier metadata; it
 * declares no fields or constructor, so it draws on no injected inputs.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.network.SardineSessionIdInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideSardineSessionIdInterceptorFactory implements Factory<SardineSessionIdInterceptor> {
  @Override
  public final SardineSessionIdInterceptor get() {
    throw null;
  }
}

/*
 * Makes SevenpackHeaderInterceptor available for injection through Dagger's Factory contract; the
 * empty metadata annotations record that the binding carries no scope and no qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.network.SevenpackHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideSevenpackHeaderInterceptorFactory implements Factory<SevenpackHeaderInterceptor> {
  @Override
  public SevenpackHeaderInterceptor get() {
    throw null;
  }
}

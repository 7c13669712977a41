/*
 * Dagger factory for RxBinder2 from BaseActivityModule; its annotations list no qualifier or
 * scope, and it holds no providers.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.rx.binder.RxBinder2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BaseActivityModule_ProvideRxBinder2Factory implements Factory<RxBinder2> {
  @Override
  public RxBinder2 get() {
    throw null;
  }
}

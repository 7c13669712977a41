/*
 * A Dagger Factory that hands RxBinder2 to components through get(). Its ScopeMetadata has no
 * value, so Dagger treats the binding as unscoped.
 */
package com.galrotro.android.legacy.checkout;

import com.galrotro.android.rx.binder.RxBinder2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutActivityModule_ProvideRxBinderFactory implements Factory<RxBinder2> {
  @Override
  public RxBinder2 get() {
    throw null;
  }
}

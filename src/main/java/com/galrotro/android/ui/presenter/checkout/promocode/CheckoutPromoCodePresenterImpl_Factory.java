/*
 * Dagger Factory for CheckoutPromoCodePresenterImpl. Its get() builds nothing and instead throws a
 * NullPointerException, which is what throw null raises.
 */
package com.galrotro.android.ui.presenter.checkout.promocode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckoutPromoCodePresenterImpl_Factory implements Factory<CheckoutPromoCodePresenterImpl> {
  @Override
  public CheckoutPromoCodePresenterImpl get() {
    throw null;
  }
}

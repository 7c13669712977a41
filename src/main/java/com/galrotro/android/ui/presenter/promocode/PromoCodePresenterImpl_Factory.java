/*
 * Supplies PromoCodePresenterImpl instances through Dagger's Factory contract, in which the
 * dependency graph calls get whenever it needs a presenter.
 */
package com.galrotro.android.ui.presenter.promocode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PromoCodePresenterImpl_Factory implements Factory<PromoCodePresenterImpl> {
  @Override
  public PromoCodePresenterImpl get() {
    throw null;
  }
}

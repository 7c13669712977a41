/*
 * Dagger Factory for the PromoCodePresenter binding; it holds no fields and get() never produces a
 * presenter.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.ui.presenter.promocode.PromoCodePresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PromoCodeActivityModule_ProvidePromoCodePresenterFactory implements Factory<PromoCodePresenter> {
  @Override
  public PromoCodePresenter get() {
    // Throwing null raises a NullPointerException, so resolving the presenter through this factory
    // always fails.
    throw null;
  }
}

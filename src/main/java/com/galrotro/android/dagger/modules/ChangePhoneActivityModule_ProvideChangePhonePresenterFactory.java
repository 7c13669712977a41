/*
 * Supplies ChangePhonePresenter to a Dagger component through the Factory contract. It is one of
 * the three ChangePhoneActivityModule factories here, each with a single stateless get().
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.ui.presenter.changephone.ChangePhonePresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangePhoneActivityModule_ProvideChangePhonePresenterFactory implements Factory<ChangePhonePresenter> {
  @Override
  public ChangePhonePresenter get() {
    throw null;
  }
}

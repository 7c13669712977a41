/*
 * Dagger Factory whose get is typed to return a ChangeEmailPresenter; the class holds no module
 * reference or other providers, and its scope and qualifier metadata annotations carry no values.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.ui.presenter.changeemail.ChangeEmailPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeEmailActivityModule_ProvideChangeEmailActivityPresenterFactory implements Factory<ChangeEmailPresenter> {
  @Override
  public ChangeEmailPresenter get() {
    throw null;
  }
}

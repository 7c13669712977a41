/*
 * Dagger Factory for ChangePasswordPresenter from the change-password activity module. The
 * presenter type comes from get(), its one member, and the class has no constructor arguments or
 * cached values.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.ui.presenter.changepassword.ChangePasswordPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangePasswordActivityModule_ProvideChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  @Override
  public ChangePasswordPresenter get() {
    throw null;
  }
}

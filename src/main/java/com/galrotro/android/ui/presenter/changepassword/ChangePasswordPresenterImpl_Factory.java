/*
 * Dagger Factory for ChangePasswordPresenterImpl. Its get() builds nothing and instead throws a
 * NullPointerException, which is what throw null raises.
 */
package com.galrotro.android.ui.presenter.changepassword;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangePasswordPresenterImpl_Factory implements Factory<ChangePasswordPresenterImpl> {
  @Override
  public ChangePasswordPresenterImpl get() {
    throw null;
  }
}

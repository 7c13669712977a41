/*
 * Dagger Factory for ChangePhonePresenterImpl. Its get() builds nothing and instead throws a
 * NullPointerException, which is what throw null raises.
 */
package com.galrotro.android.ui.presenter.changephone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangePhonePresenterImpl_Factory implements Factory<ChangePhonePresenterImpl> {
  @Override
  public ChangePhonePresenterImpl get() {
    throw null;
  }
}

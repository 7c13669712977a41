/*
 * A Dagger Factory declared for ChangeEmailPresenterImpl and tagged with Dagger's generated-code,
 * scope and qualifier metadata annotations; it takes no providers.
 */
package com.galrotro.android.ui.presenter.changeemail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ChangeEmailPresenterImpl_Factory implements Factory<ChangeEmailPresenterImpl> {
  @Override
  public final ChangeEmailPresenterImpl get() {
    throw null;
  }
}

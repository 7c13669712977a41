/*
 * Gives Dagger a Factory for ChangePhonePresentation, reached through get(); its qualifier and
 * scope metadata are left empty, so the binding carries no qualifier and no scope.
 */
package com.galrotro.android.account.presentation.changephone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangePhonePresentation_Factory implements Factory<ChangePhonePresentation> {
  @Override
  public ChangePhonePresentation get() {
    throw null;
  }
}

/*
 * Declares the Dagger Factory for UserEditPresentation, reached through get(); because the
 * qualifier and scope metadata are empty, the component treats the binding as unqualified and
 * unscoped.
 */
package com.galrotro.android.account.presentation.useredit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserEditPresentation_Factory implements Factory<UserEditPresentation> {
  @Override
  public UserEditPresentation get() {
    throw null;
  }
}

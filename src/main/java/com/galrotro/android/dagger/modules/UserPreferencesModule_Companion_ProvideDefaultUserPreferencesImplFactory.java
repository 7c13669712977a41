/*
 * Dagger Factory typed to UserPreferencesImpl for the default binding of the module's companion;
 * the class keeps no state and its single member is get().
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.userpreferences.UserPreferencesImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UserPreferencesModule_Companion_ProvideDefaultUserPreferencesImplFactory implements Factory<UserPreferencesImpl> {
  @Override
  public final UserPreferencesImpl get() {
    throw null;
  }
}

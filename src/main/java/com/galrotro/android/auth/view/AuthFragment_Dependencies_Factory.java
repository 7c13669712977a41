/*
 * Registers AuthFragment.Dependencies with Dagger as a Factory binding that keeps no provider
 * fields, so get() reads no other dependencies.
 */
package com.galrotro.android.auth.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthFragment_Dependencies_Factory implements Factory<AuthFragment.Dependencies> {
  @Override
  public AuthFragment.Dependencies get() {
    throw null;
  }

}

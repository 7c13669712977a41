/*
 * Dagger Factory typed to the nested ChangePasswordFragment.Dependencies class; it has no fields,
 * so get receives nothing to build from, and no scope or qualifier is recorded.
 */
package com.galrotro.android.account.view;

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
public final class ChangePasswordFragment_Dependencies_Factory implements Factory<ChangePasswordFragment.Dependencies> {
  @Override
  public ChangePasswordFragment.Dependencies get() {
    throw null;
  }
}

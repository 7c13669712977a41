/*
 * Implements the Dagger Factory for the nested UserEditFragment.Dependencies type, requested via
 * get(); the empty qualifier and scope metadata record that the binding is unqualified and
 * unscoped.
 */
package com.galrotro.android.account.view.useredit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserEditFragment_Dependencies_Factory implements Factory<UserEditFragment.Dependencies> {
  @Override
  public UserEditFragment.Dependencies get() {
    throw null;
  }
}

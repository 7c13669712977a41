/*
 * Implements Dagger's Factory for the nested ChangePasswordFragment.Dependencies type, requested
 * through get(); the qualifier and scope metadata are empty, so the binding is neither qualified
 * nor scoped.
 */
package com.galrotro.android.account.view.changepassword;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangePasswordFragment_Dependencies_Factory implements Factory<ChangePasswordFragment.Dependencies> {
  @Override
  public ChangePasswordFragment.Dependencies get() {
    throw null;
  }
}

/*
 * Gives Dagger a Factory for UserEditFragment, called through get(); the qualifier and scope
 * annotations are empty, so the binding has no qualifier and no scope.
 */
package com.galrotro.android.account.view.useredit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserEditFragment_Factory implements Factory<UserEditFragment> {
  @Override
  public UserEditFragment get() {
    throw null;
  }
}

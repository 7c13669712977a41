/*
 * Serves as the Dagger Factory for ChangePasswordFragment, which a component reaches through
 * get(); the empty qualifier and scope annotations mark this binding as unqualified and unscoped.
 */
package com.galrotro.android.account.view.changepassword;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangePasswordFragment_Factory implements Factory<ChangePasswordFragment> {
  @Override
  public ChangePasswordFragment get() {
    throw null;
  }
}

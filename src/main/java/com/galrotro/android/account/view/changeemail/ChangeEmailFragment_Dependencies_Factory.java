/*
 * Implements Dagger's Factory for the nested ChangeEmailFragment.Dependencies type, which
 * components reach through get(); the empty qualifier and scope metadata mean the binding is
 * unqualified and unscoped.
 */
package com.galrotro.android.account.view.changeemail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangeEmailFragment_Dependencies_Factory implements Factory<ChangeEmailFragment.Dependencies> {
  @Override
  public ChangeEmailFragment.Dependencies get() {
    throw null;
  }
}

/*
 * Acts as the Dagger Factory for ChangeEmailFragment, so a component requests the fragment via
 * get(); the empty qualifier and scope metadata record an unqualified, unscoped binding.
 */
package com.galrotro.android.account.view.changeemail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangeEmailFragment_Factory implements Factory<ChangeEmailFragment> {
  @Override
  public ChangeEmailFragment get() {
    throw null;
  }
}

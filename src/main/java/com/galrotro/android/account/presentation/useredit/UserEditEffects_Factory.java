/*
 * Exposes UserEditEffects to a Dagger component as a Factory whose get() is the single entry
 * point; the empty qualifier and scope metadata record an unqualified, unscoped binding.
 */
package com.galrotro.android.account.presentation.useredit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserEditEffects_Factory implements Factory<UserEditEffects> {
  @Override
  public UserEditEffects get() {
    throw null;
  }
}

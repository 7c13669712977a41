/*
 * Provides the Dagger Factory contract for UserEditTrackerEffects, with get() as its only method;
 * the empty qualifier and scope annotations record that the binding has neither a qualifier nor a
 * scope.
 */
package com.galrotro.android.account.presentation.useredit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserEditTrackerEffects_Factory implements Factory<UserEditTrackerEffects> {
  @Override
  public UserEditTrackerEffects get() {
    throw null;
  }
}

/*
 * Meets Dagger's Factory contract for AccountRepositoryImpl, but get throws a null reference,
 * raising a NullPointerException instead of returning a repository.
 */
package com.galrotro.android.users;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  @Override
  public final AccountRepositoryImpl get() {
    throw null;
  }
}

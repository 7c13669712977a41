/*
 * A Dagger-generated factory that carries the scope and qualifier metadata markers; its get()
 * throws null, which Java raises as a NullPointerException.
 */
package com.galrotro.android.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountModule_ProvideAccountRepositoryFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}

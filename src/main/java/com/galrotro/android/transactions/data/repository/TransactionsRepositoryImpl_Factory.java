/*
 * Dagger factory registered as a Factory<TransactionsRepositoryImpl>; it is built with no
 * arguments and holds no providers or fields that get() could draw on.
 */
package com.galrotro.android.transactions.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsRepositoryImpl_Factory implements Factory<TransactionsRepositoryImpl> {
  public TransactionsRepositoryImpl_Factory() {
  }

  @Override
  public TransactionsRepositoryImpl get() {
    throw null;
  }
}

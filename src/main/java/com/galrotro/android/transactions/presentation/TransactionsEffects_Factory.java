/*
 * Dagger factory typed as Factory<TransactionsEffects>; its constructor takes nothing, and it
 * keeps no providers or other state for get() to use.
 */
package com.galrotro.android.transactions.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsEffects_Factory implements Factory<TransactionsEffects> {
  public TransactionsEffects_Factory() {
  }

  @Override
  public TransactionsEffects get() {
    throw null;
  }
}

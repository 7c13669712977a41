/*
 * Dagger factory registered as a Factory<TransactionsPresentation>; it has a no-argument
 * constructor and no fields, so it resolves no dependencies of its own.
 */
package com.galrotro.android.transactions.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsPresentation_Factory implements Factory<TransactionsPresentation> {
  public TransactionsPresentation_Factory() {
  }

  @Override
  public TransactionsPresentation get() {
    throw null;
  }
}

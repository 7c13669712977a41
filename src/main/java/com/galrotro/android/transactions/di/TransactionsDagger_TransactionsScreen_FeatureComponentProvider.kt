package com.galrotro.android.transactions.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil merges this accessor into the ApplicationScope component; the feature's provider calls it
 * to get the feature component.
 */
@ContributesTo(ApplicationScope::class)
public interface TransactionsDagger_TransactionsScreen_FeatureComponentProvider {
  public fun provideTransactionsDagger_TransactionsScreen_FeatureComponent():
      TransactionsDagger_TransactionsScreen_FeatureComponent
}

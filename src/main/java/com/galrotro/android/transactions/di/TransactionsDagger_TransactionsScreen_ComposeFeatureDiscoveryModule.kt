package com.galrotro.android.transactions.di

import com.galrotro.android.transactions.presentation.TransactionsPresentation
import dev.zacsweers.metro.Provider

class TransactionsDagger_TransactionsScreen_ComposeFeatureDiscoveryModule {
  @Deprecated("")
  object ProvideTransactionsScreenFeatureProviderMetroFactory : Provider<Any> {
    /**
     * The provider's name is the presentation's fully qualified class name; its component comes
     * from the factory (the activity graph) the feature host passes in.
     */
    override fun invoke(): Any =
        TransactionsScreenFeatureProvider(TransactionsPresentation::class.qualifiedName!!) {
          it.provideTransactionsDagger_TransactionsScreen_FeatureComponent()
        }
  }
}

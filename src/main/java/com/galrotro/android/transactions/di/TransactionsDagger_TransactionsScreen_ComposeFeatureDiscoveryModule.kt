package com.galrotro.android.transactions.di

import com.mapbox.maps.`ImageHolder$$ExternalSyntheticOutline0`
import com.galrotro.android.tracker.`DefaultSessionTracker$$ExternalSyntheticLambda0`
import com.galrotro.android.transactions.presentation.TransactionsPresentation
import dev.zacsweers.metro.Provider
import kotlin.jvm.internal.Reflection

class TransactionsDagger_TransactionsScreen_ComposeFeatureDiscoveryModule {
  @Deprecated("")
  object ProvideTransactionsScreenFeatureProviderMetroFactory : Provider<Any> {
    /**
     * The cast to a function type is unchecked. Its parameter and result types are only verified
     * when provideComponent is called, so a mismatch surfaces there.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any =
        TransactionsScreenFeatureProvider(`ImageHolder$$ExternalSyntheticOutline0`.m(Reflection.factory,
        TransactionsPresentation::class.java),
        `DefaultSessionTracker$$ExternalSyntheticLambda0`(25.toByte())
            as (TransactionsDagger_TransactionsScreen_FeatureComponent.Factory) -> TransactionsDagger_TransactionsScreen_FeatureComponent)
  }
}

/*
 * Exposes GooglePayRepositoryImpl to the purchase flow under the GooglePayRepository interface,
 * contributed to PurchaseGraph.
 */
package com.galrotro.android.googlepay.di

@dev.zacsweers.metro.ContributesTo(scope = com.galrotro.android.di.flows.PurchaseGraph::class)
@dev.zacsweers.metro.BindingContainer
internal object GooglePayBindingModule {

    /**
     * Scoped to PurchaseGraph, so each purchase graph gives every consumer one shared repository
     * instance.
     */
    @kotlin.jvm.JvmStatic
    @dev.zacsweers.metro.SingleIn(scope = com.galrotro.android.di.flows.PurchaseGraph::class)
    @dev.zacsweers.metro.Provides
    private fun provideGooglePayRepository(
        googlePayRepository: com.galrotro.googlepay.data.repository.GooglePayRepositoryImpl,
    ): com.galrotro.android.contract.repositories.GooglePayRepository = googlePayRepository
}

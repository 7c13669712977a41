/*
 * Dagger factory that builds a SellActivityListScreenFeatureProvider and returns it widened to
 * ComposeFeatureProvider with star projections. get() delegates to the companion method. That
 * method creates a new provider on each call, so two calls give two distinct instances.
 */
package com.galrotro.android.sellactivitylist.di

import com.galrotro.android.sellactivitylist.presentation.SellActivityListPresentation
import com.galrotro.di.feature.ComposeFeatureProvider

import dagger.internal.Factory
import dagger.internal.Preconditions

class SellActivityListDagger_SellActivityListScreen_ComposeFeatureDiscoveryModule_ProvideSellActivityListScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, *>> {
  override fun get(): ComposeFeatureProvider<*, *, *> = provideSellActivityListScreenFeatureProvider()

  companion object {
    // The feature is named after the presentation class.
    @JvmStatic
    fun provideSellActivityListScreenFeatureProvider(): SellActivityListScreenFeatureProvider =
        Preconditions.checkNotNullFromProvides(
            SellActivityListScreenFeatureProvider(SellActivityListPresentation::class.qualifiedName.orEmpty()),
        )
  }
}

/*
 * Dagger factory for the screen's ComposeFeatureProvider, naming it with
 * SellActivityDetailPresentation's fully qualified class name.
 */
package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailPresentation
import com.galrotro.di.feature.ComposeFeatureProvider

import dagger.internal.Factory
import dagger.internal.Preconditions

public class
    SellActivityDetailDagger_SellActivityDetailScreen_ComposeFeatureDiscoveryModule_ProvideSellActivityDetailScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, *>> {
  // The return type is widened to a star-projected ComposeFeatureProvider, which hides this
  // screen's type arguments.
  override fun get(): ComposeFeatureProvider<*, *, *> {
    return provideSellActivityDetailScreenFeatureProvider()
  }

  public companion object {
    @JvmStatic
    public
        /**
         * qualifiedName is null only for local or anonymous classes, so the !! holds for this
         * named class; each call builds a new provider.
         */
        fun provideSellActivityDetailScreenFeatureProvider(): SellActivityDetailScreenFeatureProvider
        = Preconditions.checkNotNullFromProvides(SellActivityDetailScreenFeatureProvider(SellActivityDetailPresentation::class.qualifiedName!!))
  }
}

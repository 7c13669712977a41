/*
 * Supplies the buyer guarantee screen's feature provider: get() calls the static companion
 * builder, which names the provider after BuyerGuaranteePresentation's fully qualified class name.
 */
package com.galrotro.android.trustsignals.di

import com.galrotro.android.trustsignals.presentation.BuyerGuaranteePresentation
import com.galrotro.di.feature.ComposeFeatureProvider

import dagger.internal.Factory

public class TrustSignalsDagger_BuyerGuaranteeScreen_ComposeFeatureDiscoveryModule_ProvideBuyerGuaranteeScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, out Any>> {
  /**
   * The concrete provider is returned under the star-projected ComposeFeatureProvider type, so
   * this factory fits wherever any compose feature provider is requested.
   */
  public override fun `get`(): ComposeFeatureProvider<*, *, out Any> =
      provideBuyerGuaranteeScreenFeatureProvider()

  public companion object {
    @JvmStatic
    public fun
        provideBuyerGuaranteeScreenFeatureProvider():
        BuyerGuaranteeScreenFeatureProvider =
        BuyerGuaranteeScreenFeatureProvider(BuyerGuaranteePresentation::class.qualifiedName!!)
  }
}

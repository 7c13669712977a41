/*
 * Builds the compose feature provider for the sell transfer confirmation screen. get delegates to
 * the static companion function. That function constructs a new screen feature provider on each
 * call and passes the fully qualified name of SellTransferConfirmationPresentation as its name.
 */
package com.galrotro.android.selltransferconfirmation.di

import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationPresentation
import com.galrotro.di.feature.ComposeFeatureProvider
import dagger.internal.Factory

public class SellTransferConfirmationDagger_SellTransferConfirmationScreen_ComposeFeatureDiscoveryModule_ProvideSellTransferConfirmationScreenFeatureProviderFactory :
        Factory<ComposeFeatureProvider<*, *, out Any?>> {
  override fun get(): ComposeFeatureProvider<*, *, out Any?> {
    return provideSellTransferConfirmationScreenFeatureProvider()
  }

  public companion object {
    // The provider is named after the presentation class
    @JvmStatic
    public fun provideSellTransferConfirmationScreenFeatureProvider(
        ): SellTransferConfirmationDagger_SellTransferConfirmationScreen_ComposeFeatureDiscoveryModule_SellTransferConfirmationScreenFeatureProvider {
      // qualifiedName is null only for local or anonymous classes, so the !! holds for a class
      // reached by import like this one.
      return SellTransferConfirmationDagger_SellTransferConfirmationScreen_ComposeFeatureDiscoveryModule_SellTransferConfirmationScreenFeatureProvider(
          SellTransferConfirmationPresentation::class.qualifiedName!!)
    }
  }
}

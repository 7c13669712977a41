package com.galrotro.android.selltransferconfirmation.di

import com.galrotro.anvil.feature.FeatureDiscoveryScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * Contributed to FeatureDiscoveryScope, so that component exposes this method; ProvideComponent
 * calls it to obtain the screen's component.
 */
@ContributesTo(FeatureDiscoveryScope::class)
public interface SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponentProvider {
  public fun provideSellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent(): SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent
}

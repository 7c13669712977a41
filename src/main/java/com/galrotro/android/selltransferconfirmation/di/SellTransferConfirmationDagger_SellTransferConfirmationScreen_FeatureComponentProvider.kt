package com.galrotro.android.selltransferconfirmation.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * Contributed to AppScope, so that component exposes this method; ProvideComponent
 * calls it to obtain the screen's component.
 */
@ContributesTo(AppScope::class)
public interface SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponentProvider {
  public fun provideSellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent(): SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent
}

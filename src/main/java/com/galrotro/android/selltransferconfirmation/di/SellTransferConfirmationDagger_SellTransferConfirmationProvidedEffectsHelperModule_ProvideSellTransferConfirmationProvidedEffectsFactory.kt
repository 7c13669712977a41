/*
 * Dagger Factory typed to supply, through get, a ProvidedEffectsHelper for
 * SellTransferConfirmationProvidedEffects. Its companion object declares no members.
 */
package com.galrotro.android.selltransferconfirmation.di

import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dagger.internal.Factory

public class SellTransferConfirmationDagger_SellTransferConfirmationProvidedEffectsHelperModule_ProvideSellTransferConfirmationProvidedEffectsFactory :
        Factory<ProvidedEffectsHelper<SellTransferConfirmationProvidedEffects>> {
  override fun get(): ProvidedEffectsHelper<SellTransferConfirmationProvidedEffects> {
    throw NullPointerException()
  }

  public companion object
}

/*
 * Declares a Dagger factory for ProvidedEffectsHelper of TransferSummaryProvidedEffects, and
 * Dagger matches it only to requests for that exact parameterized type, since generic arguments
 * are part of the key.
 */
package com.galrotro.android.transfers.di

import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dagger.internal.Factory

public class TransferSummaryFeatureDagger_TransferSummaryProvidedEffectsHelperModule_ProvideTransferSummaryProvidedEffectsFactory :
    Factory<ProvidedEffectsHelper<TransferSummaryProvidedEffects>> {
  public override fun `get`(): ProvidedEffectsHelper<TransferSummaryProvidedEffects> =
      throw NullPointerException()

  public companion object
}

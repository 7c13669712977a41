/*
 * A Dagger Factory typed to ProvidedEffectsHelper over BulkTicketSaleProvidedEffects. Through it,
 * the FeatureScope graph can ask for the screen's effects helper by calling get(). The same
 * effects type also appears in the screen's PresentationDependencies.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dagger.internal.Factory

public class BulkTicketSaleFeatureDagger_BulkTicketSaleProvidedEffectsHelperModule_ProvideBulkTicketSaleProvidedEffectsFactory :
    Factory<ProvidedEffectsHelper<BulkTicketSaleProvidedEffects>> {
  override fun get(): ProvidedEffectsHelper<BulkTicketSaleProvidedEffects> = throw NullPointerException()


  public companion object
}

/*
 * A Dagger Factory typed to CalculateFallbackPriceForManualModeLogic; the graph asks it for that
 * logic through the parameterless get() of the Factory contract.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.listing.core.logic.CalculateFallbackPriceForManualModeLogic
import dagger.internal.Factory

public class BulkTicketSaleBindingModule_Companion_ProvideCalculateFallbackPriceForManualModeLogicFactory :
    Factory<CalculateFallbackPriceForManualModeLogic> {
  override fun get(): CalculateFallbackPriceForManualModeLogic = throw NullPointerException()


  public companion object
}

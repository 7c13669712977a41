/*
 * A Dagger Factory typed to CalculatePriceForRiskPreferenceLogic; the graph asks it for that logic
 * through the parameterless get() of the Factory contract.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.listing.core.logic.CalculatePriceForRiskPreferenceLogic
import dagger.internal.Factory

public class BulkTicketSaleBindingModule_Companion_ProvideCalculatePriceForRiskPreferenceLogicFactory :
    Factory<CalculatePriceForRiskPreferenceLogic> {
  override fun get(): CalculatePriceForRiskPreferenceLogic = throw NullPointerException()


  public companion object
}

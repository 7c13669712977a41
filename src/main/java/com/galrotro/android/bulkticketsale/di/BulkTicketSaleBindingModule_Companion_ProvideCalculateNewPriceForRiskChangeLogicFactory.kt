/*
 * A Dagger Factory typed to CalculateNewPriceForRiskChangeLogic; the graph asks it for that logic
 * through the parameterless get() of the Factory contract.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.listing.core.logic.CalculateNewPriceForRiskChangeLogic
import dagger.internal.Factory

public class BulkTicketSaleBindingModule_Companion_ProvideCalculateNewPriceForRiskChangeLogicFactory :
    Factory<CalculateNewPriceForRiskChangeLogic> {
  override fun get(): CalculateNewPriceForRiskChangeLogic = throw NullPointerException()


  public companion object
}

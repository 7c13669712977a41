/*
 * A Dagger Factory typed to ApplySmartPricingInheritanceLogic; the graph asks it for that type
 * through the parameterless get() of the Factory contract.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.presentation.logic.ApplySmartPricingInheritanceLogic
import dagger.internal.Factory

public class BulkTicketSaleBindingModule_Companion_ProvideApplySmartPricingInheritanceLogicFactory :
    Factory<ApplySmartPricingInheritanceLogic> {
  override fun get(): ApplySmartPricingInheritanceLogic = throw NullPointerException()


  public companion object
}

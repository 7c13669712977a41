/*
 * A Dagger Factory typed to ShouldShowSmartPricingTutorialLogic; the graph asks it for that logic
 * through the parameterless get() of the Factory contract.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.tutorial.core.logic.ShouldShowSmartPricingTutorialLogic
import dagger.internal.Factory

public class BulkTicketSaleTutorialDataStoreModule_ProvideShouldShowSmartPricingTutorialFactory :
    Factory<ShouldShowSmartPricingTutorialLogic> {
  override fun get(): ShouldShowSmartPricingTutorialLogic = throw NullPointerException()


  public companion object
}

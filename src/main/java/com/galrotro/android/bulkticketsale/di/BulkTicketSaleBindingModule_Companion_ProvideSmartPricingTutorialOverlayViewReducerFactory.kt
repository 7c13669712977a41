/*
 * A Dagger Factory typed to SmartPricingTutorialOverlayViewReducer; the graph asks it for that
 * reducer through the parameterless get() of the Factory contract.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.presentation.props.SmartPricingTutorialOverlayViewReducer
import dagger.internal.Factory

public class BulkTicketSaleBindingModule_Companion_ProvideSmartPricingTutorialOverlayViewReducerFactory :
    Factory<SmartPricingTutorialOverlayViewReducer> {
  override fun get(): SmartPricingTutorialOverlayViewReducer = throw NullPointerException()


  public companion object
}

/*
 * An internal Dagger Factory typed to BulkSmartPricingInfoBottomSheetViewReducer, so only this
 * module can use it; the graph calls its parameterless get() for that reducer.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.presentation.props.BulkSmartPricingInfoBottomSheetViewReducer
import dagger.internal.Factory

internal class BulkTicketSaleBindingModule_Companion_ProvideSmartPricingInfoBottomSheetViewReducerFactory :
    Factory<BulkSmartPricingInfoBottomSheetViewReducer> {
  override fun get(): BulkSmartPricingInfoBottomSheetViewReducer = throw NullPointerException()


  public companion object
}

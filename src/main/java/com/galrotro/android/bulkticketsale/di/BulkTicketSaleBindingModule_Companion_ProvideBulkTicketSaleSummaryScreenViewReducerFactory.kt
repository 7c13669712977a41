/*
 * A Dagger Factory typed to BulkTicketSaleSummaryScreenViewReducer; the graph asks it for that
 * reducer through the parameterless get() of the Factory contract.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryScreenViewReducer
import dagger.internal.Factory

public class BulkTicketSaleBindingModule_Companion_ProvideBulkTicketSaleSummaryScreenViewReducerFactory :
    Factory<BulkTicketSaleSummaryScreenViewReducer> {
  override fun get(): BulkTicketSaleSummaryScreenViewReducer = throw NullPointerException()


  public companion object
}

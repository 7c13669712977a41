/*
 * A Dagger Factory typed to BulkTicketSaleSummaryButtonViewReducer; the graph asks it for that
 * reducer through the parameterless get() of the Factory contract.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryButtonViewReducer
import dagger.internal.Factory

public class BulkTicketSaleBindingModule_Companion_ProvideBulkTicketSaleSummaryButtonViewReducerFactory :
    Factory<BulkTicketSaleSummaryButtonViewReducer> {
  override fun get(): BulkTicketSaleSummaryButtonViewReducer = throw NullPointerException()


  public companion object
}

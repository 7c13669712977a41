/*
 * A Dagger Factory typed to BulkTicketSaleSummaryEventViewReducer; the graph asks it for that
 * reducer through the parameterless get() of the Factory contract.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryEventViewReducer
import dagger.internal.Factory

public class BulkTicketSaleBindingModule_Companion_ProvideBulkTicketSaleSummaryEventViewReducerFactory :
    Factory<BulkTicketSaleSummaryEventViewReducer> {
  override fun get(): BulkTicketSaleSummaryEventViewReducer = throw NullPointerException()


  public companion object
}

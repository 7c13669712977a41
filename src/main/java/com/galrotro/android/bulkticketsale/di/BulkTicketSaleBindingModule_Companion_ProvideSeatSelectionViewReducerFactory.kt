/*
 * A Dagger Factory typed to BulkTicketSaleSeatSelectionViewReducer; the graph asks it for that
 * reducer through the parameterless get() of the Factory contract.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSeatSelectionViewReducer
import dagger.internal.Factory

public class BulkTicketSaleBindingModule_Companion_ProvideSeatSelectionViewReducerFactory :
    Factory<BulkTicketSaleSeatSelectionViewReducer> {
  override fun get(): BulkTicketSaleSeatSelectionViewReducer = throw NullPointerException()


  public companion object
}

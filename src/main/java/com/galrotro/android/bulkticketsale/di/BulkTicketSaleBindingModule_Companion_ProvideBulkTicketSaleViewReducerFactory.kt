/*
 * An internal Dagger Factory typed to BulkTicketSaleViewReducer, so only code in this module can
 * use it; get() takes no arguments.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleViewReducer
import dagger.internal.Factory

internal class BulkTicketSaleBindingModule_Companion_ProvideBulkTicketSaleViewReducerFactory :
    Factory<BulkTicketSaleViewReducer> {
  override fun get(): BulkTicketSaleViewReducer = throw NullPointerException()


  public companion object
}

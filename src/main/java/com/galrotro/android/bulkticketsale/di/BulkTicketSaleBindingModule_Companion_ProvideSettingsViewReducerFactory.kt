/*
 * An internal Dagger Factory typed to BulkSettingsViewReducer, so only code in this module can use
 * it; get() takes no arguments.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsViewReducer
import dagger.internal.Factory

internal class BulkTicketSaleBindingModule_Companion_ProvideSettingsViewReducerFactory :
    Factory<BulkSettingsViewReducer> {
  override fun get(): BulkSettingsViewReducer = throw NullPointerException()


  public companion object
}

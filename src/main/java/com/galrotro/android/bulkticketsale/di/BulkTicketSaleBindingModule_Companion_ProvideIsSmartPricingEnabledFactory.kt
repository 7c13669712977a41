/*
 * A Dagger Factory typed to IsSmartPricingEnabled, through which the graph asks for that type by
 * calling the parameterless get().
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.listing.core.logic.IsSmartPricingEnabled
import dagger.internal.Factory

public class BulkTicketSaleBindingModule_Companion_ProvideIsSmartPricingEnabledFactory :
    Factory<IsSmartPricingEnabled> {
  override fun get(): IsSmartPricingEnabled = throw NullPointerException()


  public companion object
}

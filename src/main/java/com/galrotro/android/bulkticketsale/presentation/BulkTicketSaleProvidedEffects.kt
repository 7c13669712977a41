/*
 * Declares the finish-listing effect for a bulk ticket sale.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.oolong.core.effects.ProvidedEffects

import kotlinx.coroutines.CoroutineScope

public interface BulkTicketSaleProvidedEffects : ProvidedEffects {
  /**
   * Returns a suspend block that takes a coroutine scope and a message sink.
   */
  public fun finishListing(): suspend (CoroutineScope, (BulkTicketSaleMessage) -> Unit) -> Any?
}

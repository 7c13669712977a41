/*
 * Declares effect factories, extending ProvidedEffects, that each take a URL or an id string and
 * return an Effect typed to SellActivityListMessage.
 */
package com.galrotro.android.sellactivitylist.presentation

import com.galrotro.oolong.core.effects.ProvidedEffects
import oolong.Effect

interface SellActivityListProvidedEffects : ProvidedEffects {
  fun openUrlInChrome(url: String): Effect<SellActivityListMessage>

  fun shareListing(url: String): Effect<SellActivityListMessage>

  fun navigateToListingDetail(transactionId: String): Effect<SellActivityListMessage>

  fun navigateToBulkTicketSale(listingId: String): Effect<SellActivityListMessage>
}

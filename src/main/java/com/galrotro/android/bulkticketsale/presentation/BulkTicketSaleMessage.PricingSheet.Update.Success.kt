package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.SgiqSelection
import com.galrotro.domain.common.model.sales.BulkPrelistPricesResponse

/**
 * Keeps the requested prices and selection next to the response so a result can be matched to its
 * request; LinkedHashMap preserves insertion order.
 */
public data class Success(
  public val response: BulkPrelistPricesResponse,
  public val requestedPrices: LinkedHashMap<*, *>,
  public val requestedSelection: SgiqSelection,
) : BulkTicketSaleMessage.Settings.Fetch()

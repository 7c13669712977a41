package com.galrotro.android.bulkticketsale.presentation

/**
 * Listings are either failed or still pending; bulkListingId may be null.
 */
public data class AllFailedOrPending(
  public val bulkListingId: String?,
) : BulkTicketSaleModel.Loaded.ListingsStatus.Results

package com.galrotro.android.bulkticketsale.presentation

/**
 * No listing has finished yet; bulkListingId may be null.
 */
public data class AllPending(
  public val bulkListingId: String?,
) : BulkTicketSaleModel.Loaded.ListingsStatus.Results

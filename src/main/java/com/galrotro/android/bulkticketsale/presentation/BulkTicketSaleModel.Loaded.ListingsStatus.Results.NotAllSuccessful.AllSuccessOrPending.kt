package com.galrotro.android.bulkticketsale.presentation

/**
 * Some listings finished successfully while the rest are still pending;
 * [hasFailedListings] tells whether any of them failed
 */
public data class AllSuccessOrPending(
  public val bulkListingId: String?,
  public val hasFailedListings: Boolean,
) : BulkTicketSaleModel.Loaded.ListingsStatus.Results

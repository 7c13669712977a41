package com.galrotro.android.bulkticketsale.presentation

/**
 * Progress reads as completedListings of totalListings, e.g. 3 of 10; bulkListingId may be null.
 */
public data class PollingForUpdates(
  public val bulkListingId: String?,
  public val totalListings: Int,
  public val completedListings: Int,
) : BulkTicketSaleModel.Loaded.ListingsStatus

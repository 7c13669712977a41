package com.galrotro.android.bulkticketsale.presentation

/**
 * Every listing failed; bulkListingId is nullable, so callers must handle its absence.
 */
public data class AllFailed(
  public val bulkListingId: String?,
) : BulkTicketSaleModel.Loaded.ListingsStatus.Results

package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

/**
 * Submission itself failed, so this carries only the failure and no bulkListingId.
 */
public data class FailedToSubmitListings(
  public val failure: GalroTroRestrictedApiFailureDomain.Failure,
) : BulkTicketSaleModel.Loaded.ListingsStatus

package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

/**
 * Carries only the restricted-API failure, with no pricing data alongside it.
 */
public data class Failure(
  public val failure: GalroTroRestrictedApiFailureDomain.Failure,
) : BulkTicketSaleMessage.Settings.Fetch()

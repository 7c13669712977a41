/*
 * A navigation destination whose only argument is a partiesClaimId string.
 */
package com.galrotro.contract.navigation.destination

public data class PartiesAuthRedirectNavDestination(
  public val partiesClaimId: String,
) : AppDestination

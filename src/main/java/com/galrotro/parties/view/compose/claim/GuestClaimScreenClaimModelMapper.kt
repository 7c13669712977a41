/*
 * Builds the starting model for a claim. It ignores the snapshot, which can only be null.
 */
package com.galrotro.parties.view.compose.claim

import com.galrotro.domain.common.constraint.PartyLinkUuid
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimModel
import com.galrotro.presentation.Async

internal class GuestClaimScreenClaimModelMapper(
  private val partiesClaimId: String,
) : (Nothing?) -> PartiesGuestClaimModel {
  /**
   * The claim id is wrapped as a PartyLinkUuid, the first Async field starts as Loading and the
   * second as Uninitialized.
   */
  public override fun invoke(snapshot: Nothing?) = PartiesGuestClaimModel(PartyLinkUuid(value = partiesClaimId),
      Async.Loading, Async.Uninitialized, 1, false, null)
}

/*
 * Saves nothing: for any model it returns null, the only value Nothing? allows.
 */
package com.galrotro.parties.view.compose.claim

import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimModel

internal class GuestClaimScreenNullModel : (PartiesGuestClaimModel) -> Nothing? {
  public override fun invoke(model: PartiesGuestClaimModel): Nothing? = null
}

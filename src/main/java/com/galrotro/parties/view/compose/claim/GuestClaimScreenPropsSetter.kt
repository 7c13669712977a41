/*
 * Writes each rendered props value into the shared MutableState. Compose code that reads that
 * state then recomposes with the latest props.
 */
package com.galrotro.parties.view.compose.claim

import androidx.compose.runtime.MutableState
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimProps

class GuestClaimScreenPropsSetter(
  private val props: MutableState<PartiesGuestClaimProps?>,
) : (PartiesGuestClaimProps) -> Unit {
  public override fun invoke(newProps: PartiesGuestClaimProps) {
    props.value = newProps
    return
  }
}

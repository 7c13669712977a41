/*
 * Declares the party-leaving logic contract; its injected Impl keeps a PartiesGuestRepository
 * internally and defines no operations.
 */
package com.galrotro.parties.core.logic

import com.galrotro.parties.core.repository.PartiesGuestRepository
import dev.zacsweers.metro.Inject

public interface LeavePartyLogic {
  @Inject
  public class Impl(
    internal val repository: PartiesGuestRepository,
  ) : LeavePartyLogic
}

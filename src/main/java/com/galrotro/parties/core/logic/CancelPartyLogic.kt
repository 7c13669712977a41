/*
 * Declares the party-cancellation logic contract, whose injected Impl only holds a
 * PartiesRepository and defines no operations.
 */
package com.galrotro.parties.core.logic

import com.galrotro.parties.core.repository.PartiesRepository
import dev.zacsweers.metro.Inject

public interface CancelPartyLogic {
  @Inject
  public class Impl(
    internal val repository: PartiesRepository,
  ) : CancelPartyLogic
}

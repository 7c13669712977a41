/*
 * Declares the party-retrieval logic contract; its injected Impl holds a PartiesRepository and
 * adds no operations.
 */
package com.galrotro.parties.core.logic

import com.galrotro.parties.core.repository.PartiesRepository
import dev.zacsweers.metro.Inject

public interface GetPartyLogic {
  @Inject
  public class Impl(
    val repository: PartiesRepository,
  ) : GetPartyLogic
}

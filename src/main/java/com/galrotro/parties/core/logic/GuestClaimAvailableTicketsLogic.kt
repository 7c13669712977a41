/*
 * Declares the guest ticket-claiming contract; its injected Impl holds a PartiesGuestRepository
 * and defines no operations.
 */
package com.galrotro.parties.core.logic

import com.galrotro.parties.core.repository.PartiesGuestRepository
import dev.zacsweers.metro.Inject

public interface GuestClaimAvailableTicketsLogic {
  @Inject
  public class Impl(
    val repository: PartiesGuestRepository,
  ) : GuestClaimAvailableTicketsLogic
}

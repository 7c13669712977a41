/*
 * Declares an injectable party-update logic type whose implementation only holds a parties
 * repository and exposes no operations.
 */
package com.galrotro.parties.core.logic

import com.galrotro.parties.core.repository.PartiesRepository
import dev.zacsweers.metro.Inject

public interface UpdatePartyLogic {
    @Inject
    public class Impl(
        internal val repository: PartiesRepository,
    ) : UpdatePartyLogic
}

/*
 * Holds a party as it is now, next to an optional new version.
 */
package com.galrotro.parties.presentation

import com.galrotro.parties.core.entity.PartiesEvent

internal data class PartyUpdateState(
    val currentParty: PartiesEvent,
    val newParty: PartiesEvent?
)

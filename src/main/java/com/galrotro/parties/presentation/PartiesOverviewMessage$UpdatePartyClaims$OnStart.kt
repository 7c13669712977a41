package com.galrotro.parties.presentation

/**
 * Sent when a host's settled claim edit starts its update request.
 */
data object `PartiesOverviewMessage$UpdatePartyClaims$OnStart` : PartiesOverviewMessage {
    override fun toString(): String = "OnStart"
}

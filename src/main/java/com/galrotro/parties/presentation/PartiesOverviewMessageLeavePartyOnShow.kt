/*
 * Singleton PartiesOverviewMessage case whose toString returns only "OnShow", not its full
 * backticked name.
 */
package com.galrotro.parties.presentation

data object `PartiesOverviewMessage$LeaveParty$OnShow` : PartiesOverviewMessage {
    override fun toString(): String = "OnShow"
}

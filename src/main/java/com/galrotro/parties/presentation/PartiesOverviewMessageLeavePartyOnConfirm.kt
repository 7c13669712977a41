/*
 * Singleton PartiesOverviewMessage case whose toString returns only "OnConfirm", not its full
 * backticked name.
 */
package com.galrotro.parties.presentation

data object `PartiesOverviewMessage$LeaveParty$OnConfirm` : PartiesOverviewMessage {
    override fun toString(): String = "OnConfirm"
}

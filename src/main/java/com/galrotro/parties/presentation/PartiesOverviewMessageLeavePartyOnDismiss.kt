/*
 * Singleton PartiesOverviewMessage case whose toString returns only "OnDismiss", not its full
 * backticked name.
 */
package com.galrotro.parties.presentation

data object `PartiesOverviewMessage$LeaveParty$OnDismiss` : PartiesOverviewMessage {
    override fun toString(): String = "OnDismiss"
}

/*
 * Singleton PartiesOverviewMessage case whose toString returns only "OnSuccess", not its full
 * backticked name.
 */
package com.galrotro.parties.presentation

data object `PartiesOverviewMessage$CancelParty$OnSuccess` : PartiesOverviewMessage {
    override fun toString(): String = "OnSuccess"
}

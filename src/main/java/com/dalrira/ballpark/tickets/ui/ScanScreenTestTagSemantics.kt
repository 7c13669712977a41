/*
 * Sets a fixed test tag on whichever node applies it, so UI tests can find it.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal val ScanScreenTestTagSemantics: SemanticsPropertyReceiver.() -> Unit = {
    testTag = "MLBTicketsScanScreen"
}

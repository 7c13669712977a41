/*
 * Sets the Compose semantics test tag "ticketsMainContent" on whatever receiver it is invoked on.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object MainContentTagSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "ticketsMainContent"
    }
}

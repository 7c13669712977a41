/*
 * Sends one OnClickLeaveParty message through the given send callback and does nothing else.
 */
package com.galrotro.parties.presentation

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.autoTriggerEffect(send: (PartiesOverviewMessage.OnClickLeaveParty) -> Unit) {
    send(PartiesOverviewMessage.OnClickLeaveParty)
}

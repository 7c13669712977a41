package com.galrotro.android.datadog

import com.galrotro.domain.common.model.user.AuthUser
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] for [ObserveAuthUserLogic] emissions that keeps the Datadog user in sync:
 * sets the user id on sign-in and ends the signed-in session on sign-out.
 */
internal class UserIdCollector(
    private val session: DatadogSessionContext,
) : FlowCollector<AuthUser?> {
    override suspend fun emit(value: AuthUser?) {
        val sync = session.userSync
        // An empty id counts as signed out, the same as a null user.
        val userId = value?.id?.takeIf { it.isNotEmpty() }

        // Signed out and no user id was sent yet: nothing to do
        if (userId == null && sync.currentUserId == null) return

        // Signed out after a user id was sent: end the signed-in session
        if (userId == null) {
            // Reached only when an id was sent earlier, so each sign-out stops one session.
            sync.endSignedInSession()
        } else {
            sync.setUser(userId)
        }
        // Stored after the call, so the next emission compares against this one. A repeated id is
        // sent again.
        sync.currentUserId = userId
    }
}

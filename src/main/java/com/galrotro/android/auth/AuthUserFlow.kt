/*
 * Turns a Flow of Option<AuthUser> into a Flow of nullable users, because each collect call wraps
 * its collector in AuthUserFlowCollector.
 */
package com.galrotro.android.auth

import arrow.core.Option

import com.galrotro.domain.common.model.user.AuthUser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthUserFlow(private val flow: Flow<Option<AuthUser>>) : Flow<AuthUser?> {

    override suspend fun collect(
        collector: FlowCollector<AuthUser?>
    ) = flow.collect(AuthUserFlowCollector(collector))
}

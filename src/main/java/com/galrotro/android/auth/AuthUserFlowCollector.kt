/*
 * Sits between the upstream Option flow and the nullable-user collector, forwarding exactly one
 * value per emission.
 */
package com.galrotro.android.auth

import arrow.core.Option

import com.galrotro.domain.common.model.user.AuthUser

import kotlinx.coroutines.flow.FlowCollector

// Unwraps each Option before passing it downstream.
internal class AuthUserFlowCollector(
    private val downstream: FlowCollector<AuthUser?>,
) : FlowCollector<Option<AuthUser>> {

    override suspend fun emit(value: Option<AuthUser>) {
        // For example, Some(user) is passed on as user and None as null.
        downstream.emit(value.orNull())
    }
}

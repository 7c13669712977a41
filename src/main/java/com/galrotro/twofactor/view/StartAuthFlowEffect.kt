/*
 * Calls the unauthorized callback directly in the caller's scope, passing the stored address
 * wrapped as an EmailAddress, or null if absent.
 */
package com.galrotro.twofactor.view

import com.galrotro.domain.common.identifier.EmailAddress

import kotlinx.coroutines.CoroutineScope

class StartAuthFlowEffect(
    private val onUnauthorized: (EmailAddress?) -> Unit,
    private val emailAddress: String?,
) {
    suspend operator fun CoroutineScope.invoke() = onUnauthorized(emailAddress?.let(::EmailAddress))
}

/*
 * Defines a read-write session context together with a stream of results, where values passed to
 * the setter are observed through the flow.
 */
package com.galrotro.android.auth.core.repository

import kotlinx.coroutines.flow.Flow

interface OneTimePasswordSessionContextRepository {
    var oneTimePasswordSessionContext: OneTimePasswordSessionContext?
    val oneTimePasswordSessionResultFlow: Flow<OneTimePasswordSessionResult?>
    fun setOneTimePasswordSessionResult(result: OneTimePasswordSessionResult?)
}

package com.dalrira.ballpark.tickets.totp.internal

import kotlinx.coroutines.flow.Flow

/**
 * Emits TOTP codes for a secret key, one per period.
 */
interface TotpFlowProvider {
    fun totps(secretKey: String): Flow<TotpResult>
}

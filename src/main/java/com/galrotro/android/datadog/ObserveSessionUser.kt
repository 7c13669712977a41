package com.galrotro.android.datadog

/**
 * Collects the auth user flow into [UserIdCollector]; any failure is caught into the result.
 */
internal suspend fun DatadogSessionContext.observeSessionUser(): Result<Unit> = runCatching {
    // Returns only when the auth flow ends or throws; a thrown error becomes a failed Result.
    observeAuthUser().collect(UserIdCollector(this))
}

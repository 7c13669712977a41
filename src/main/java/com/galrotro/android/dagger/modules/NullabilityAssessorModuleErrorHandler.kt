package com.galrotro.android.dagger.modules

import com.galrotro.android.contract.Logger

/**
 * Can be passed anywhere a (Throwable) -> Unit callback is expected.
 */
class NullabilityAssessorModuleErrorHandler(
    private val logger: Logger,
    private val kind: Int,
) : (Throwable) -> Unit {

    // Kind 0 reports nullability failures; any other kind reports analytics errors.
    override fun invoke(error: Throwable) {
        // Only kind 0 logs the throwable itself. Any other kind logs just its message, which may
        // be null.
        when (kind) {
            0 -> logger.e(NULLABILITY_TAG, "Failed to determine nullability", error)
            else -> logger.e(ANALYTICS_ERROR_TAG, error.message)
        }
    }
}

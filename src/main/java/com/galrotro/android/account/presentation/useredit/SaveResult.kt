package com.galrotro.android.account.presentation.useredit

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField

/**
 * Sealed interface for account update results
 */
sealed interface SaveResult {
    data object Unauthorized : SaveResult

    data object TwoFactorRequired : SaveResult

    /**
     * Success and Failure both carry the edited fields, for result tracking.
     */
    data class Success(val editingFields: List<TsmEnumUserIdInfoEditDataField>) : SaveResult

    data class Failure(
        val domain: GalroTroRestrictedApiFailureDomain,
        val editingFields: List<TsmEnumUserIdInfoEditDataField>,
    ) : SaveResult
}

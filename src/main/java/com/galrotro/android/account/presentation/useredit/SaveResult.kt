package com.galrotro.android.account.presentation.useredit

import com.galrotro.domain.common.failure.FailureDomain
import java.util.ArrayList

/**
 * Sealed interface for account update results
 */
sealed interface SaveResult {
    data object Unauthorized : SaveResult

    data object TwoFactorRequired : SaveResult

    /**
     * Success and Failure both carry star-projected editingFields, so elements read only as Any?.
     */
    data class Success(val editingFields: ArrayList<*>) : SaveResult

    data class Failure(
        val domain: FailureDomain<*>,
        val editingFields: ArrayList<*>,
    ) : SaveResult
}

package com.galrotro.android.contract.error

import com.galrotro.domain.common.model.error.ApiError

/**
 * Receiver to show API errors.
 */
interface ApiErrorReceiver {
    fun showError(apiError: ApiError)

    /**
     * Clears what showError displayed. The controller calls it before every show.
     */
    fun resetError()
}

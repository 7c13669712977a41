/*
 * Sends errors of the FATAL category to fatalReceiver and all others to nonFatalReceiver.
 */
package com.galrotro.android.ui.error

import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory

class FatalErrorRedirectingReceiver(
    val nonFatalReceiver: ApiErrorReceiver,
    val fatalReceiver: ApiErrorReceiver
) : ApiErrorReceiver {

    /**
     * Only the non-fatal receiver is reset; whatever fatalReceiver shows is left as it is.
     */
    override fun resetError() {
        nonFatalReceiver.resetError()
    }

    override fun showError(apiError: ApiError) {
        if (apiError.category == ApiErrorCategory.FATAL) {
            fatalReceiver.showError(apiError)
        } else {
            nonFatalReceiver.showError(apiError)
        }
    }
}

/*
 * Handles card vault failures for TransferAcceptFragment by overriding two hooks of the no-op base
 * delegate. Transaction errors in the response are converted to PAYMENT ApiErrors and shown
 * through the fragment's error controller. Network errors show a generic try-again message and are
 * logged together with the exception.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.payment.utilities.SpreedlyUtils
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import java.io.IOException

internal class VerifyCardErrorDelegate(private val fragment: TransferAcceptFragment) : SpreedlyUtils.NoopVaultExceptionDelegate() {

    override fun onSpreedlyError(response: SpreedlyTransactionResponse) {
        fragment.apiErrorController.showErrors(
            SpreedlyUtils.convertSpreedlyErrorsToApiErrors(
                response,
                ApiErrorCategory.PAYMENT,
                fragment.logger
            )
        )
    }

    override fun onNetworkError(e: IOException?) {
        FragmentUtils.showError(fragment, fragment.getString(R.string.something_went_wrong_try_again))
        fragment.logger.e("TransferAcceptFragment", "Network error", e)
    }
}

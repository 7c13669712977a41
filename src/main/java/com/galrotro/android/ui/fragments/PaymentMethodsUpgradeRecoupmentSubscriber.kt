/*
 * Handles the result of the recoupment upgrade call for the payment-methods list fragment.
 * Unauthorized goes to the host listener, API errors show the first error's message, and other
 * failures show a network error. Success reloads the list and may close the activity.
 */
package com.galrotro.android.ui.fragments

import android.app.Activity
import android.content.Intent
import com.galrotro.android.R
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.ApiSubscriber
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.paymentmethodsui.PaymentMethodsListFragment
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import retrofit2.HttpException

class PaymentMethodsUpgradeRecoupmentSubscriber(
    private val fragment: PaymentMethodsListFragment,
    error: Class<*>?,
    logger: Logger,
) : ApiSubscriber<PaymentMethodsResponse, ApiErrorsResponseApiError>(logger) {
    override fun onUnauthorized(errors: List<ApiErrorsResponseApiError>) {
        fragment.listener?.onUserUnauthorized()
    }

    override fun onApiErrors(error: ApiErrorProvider, errors: List<ApiErrorsResponseApiError>) {
        val apiProvider = error as ApiErrorsResponseApiError
        // Only the first entry of the errors list is shown, so the list must hold at least one.
        fragment.showError(apiProvider.errors[0].getVerboseMessageOrMessageIfEmpty())
    }

    override fun onHttpError(it: HttpException) {
        fragment.showError(fragment.getString(R.string.error_network_issue))
    }

    override fun onUnknownError(e: Throwable) {
        fragment.showError(fragment.getString(R.string.error_network_issue))
    }

    override fun onNext(response: PaymentMethodsResponse) {
        fragment.paymentMethodsPresenter.reload()

        // The first eligible method sets the result, finishes the activity and ends the loop; a
        // null list or one with none eligible leaves the activity open after the reload.
        response.paymentMethods?.forEach {
            if (it.eligibleForRecoupment) {
                val intent = Intent()
                intent.putExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD", it)
                fragment.activity?.setResult(Activity.RESULT_OK, intent)
                fragment.activity?.finish()
                return
            }
        }
    }
}

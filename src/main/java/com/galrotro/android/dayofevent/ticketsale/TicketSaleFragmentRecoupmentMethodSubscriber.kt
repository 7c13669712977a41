/*
 * Receives the recoupment payment method from a request. onStart disables the recoupment row and
 * shows its loading indicator, and onEnd restores both. A result goes to the fragment. HTTP and
 * unknown errors put a generic error text in the row, API errors show the first message, and
 * unauthorized responses are left to the fragment.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import retrofit2.HttpException

internal class TicketSaleFragmentRecoupmentMethodSubscriber(
    private val fragment: TicketSaleFragment,
    errorResponseClass: Class<ApiErrorsResponseApiError>,
    logger: Logger
) : AnalyticsApiSubscriber<PaymentMethod, ApiErrorsResponseApiError>(errorResponseClass, logger) {

    override fun onStart() {
        // The row cannot be tapped until onEnd enables it again.
        fragment.binding.recoupment.layoutRecoupmentMethod.isEnabled = false
        fragment.binding.recoupment.loadingRecoupmentMethod.show()
    }

    override fun onEnd() {
        fragment.binding.recoupment.layoutRecoupmentMethod.isEnabled = true
        fragment.binding.recoupment.loadingRecoupmentMethod.hide()
    }

    override fun onNext(recoupmentMethod: PaymentMethod) {
        // requireContext throws if the fragment is no longer attached to a context.
        fragment.setRecoupmentMethod(fragment.requireContext(), recoupmentMethod)
    }

    override fun onHttpError(
        httpException: HttpException,
        message: String
    ) {
        fragment.binding.recoupment.textRecoupmentMethod.setText(R.string.error_something_went_wrong)
    }

    override fun onUnknownError(e: Throwable) {
        fragment.binding.recoupment.textRecoupmentMethod.setText(R.string.error_something_went_wrong)
    }

    override fun onUnauthorized(
        httpException: HttpException,
        headerValues: List<String?>?
    ) {
        fragment.handleUnauthorized()
    }

    /**
     * This is left empty, as is recordAnalyticsError below, so this subscriber adds no catch-all
     * handling or analytics reporting of its own.
     */
    override fun onAnyError(e: Throwable?) {
    }

    override fun recordAnalyticsError(statusCode: Int, message: String?) {
    }

    override fun onApiErrors(
        bodyAs: ApiErrorsResponseApiError,
        errors: List<ApiError>
    ) {
        // Only the first error is shown, and its action scrolls the recoupment view into sight.
        if (errors.isNotEmpty()) {
            fragment.binding.recoupment.recoupment.showErrorString(
                ApiUtils.getDisplayMessage(errors[0]), TicketSaleFragmentShowRecoupmentApiErrorAction(
                    fragment
                )
            )
        }
    }
}

/*
 * Catches the API errors that call for card re-verification and sends the user to the VerifyCard
 * screen instead of showing them. An error qualifies when its code is CVV_RECACHE_REQUIRED, or
 * when it is a PAYMENT error on the PAYMENT_VERIFICATION_CODE parameter. The returned Boolean
 * reports whether the error was handled here.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.contract.error.ApiErrorInterceptor
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.ErrorCode

internal class TransferAcceptApiErrorInterceptor(
    private val fragment: TransferAcceptFragment
) : ApiErrorInterceptor {

    override fun onApiError(apiError: ApiError): Boolean {
        val shouldIntercept = apiError.errorCode == ErrorCode.CVV_RECACHE_REQUIRED ||
            (apiError.category == ApiErrorCategory.PAYMENT && apiError.parameter == ApiErrorParameter.PAYMENT_VERIFICATION_CODE)

        if (shouldIntercept) {
            // Intercepting needs a selected payment method that has a card type; if either is
            // null, !! throws NullPointerException.
            val lastFour: String = fragment.fragmentState.paymentMethod!!.lastFourDigits

            // A recache request gives the screen no message, while a verification-code error
            // passes its own message along.
            val errorMessage: String? = if (apiError.errorCode == ErrorCode.CVV_RECACHE_REQUIRED) {
                null
            } else {
                apiError.message
            }

            fragment.navigator.navigate(
                DayOfEventScreen.TransferAccept.VerifyCard(
                    DayOfEventNavigator.Tag.TransferAccept,
                    fragment.fragmentState.paymentMethod!!.cardType!!,
                    lastFour,
                    errorMessage
                )
            )
        }

        return shouldIntercept
    }
}

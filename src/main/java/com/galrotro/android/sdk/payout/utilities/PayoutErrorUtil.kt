/*
 * Converts an InvalidPayoutEntryException into an ApiError in one static call. The message comes
 * from a string resource chosen by the error type, and the category and parameter come from the
 * field. All three are fed to ApiError.Builder.
 */
package com.galrotro.android.sdk.payout.utilities

import android.content.Context
import com.galrotro.android.R
import com.galrotro.android.payout.InvalidPayoutEntryException
import com.galrotro.android.payout.PayoutEntryErrorType
import com.galrotro.android.payout.PayoutEntryField
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter

/**
 * Turns a local payout entry failure into the [ApiError] the payout screens' error controller
 * routes: bank fields to BANK, Venmo fields to VENMO, the bank-or-Venmo choice to PAYOUT_METHOD and
 * the personal fields to IDENTITY, each on the parameter of its field.
 */
public class PayoutErrorUtil {

    public companion object {
        @JvmStatic
        public fun mapToApiError(context: Context, exception: InvalidPayoutEntryException): ApiError {
            // A null type gets the same select-one message as SELECT_ONE; this when lists every
            // type and has no else, so a new PayoutEntryErrorType value must be added here before
            // it compiles.
            val message = context.getString(
                when (exception.type) {
                    PayoutEntryErrorType.REQUIRED_FIELD -> R.string.payout_entry_error_required
                    PayoutEntryErrorType.INVALID_FIELD -> R.string.payout_entry_error_invalid
                    PayoutEntryErrorType.NO_BANK_OR_VENMO -> R.string.payout_entry_error_no_bank_or_venmo
                    PayoutEntryErrorType.SELECT_ONE, null -> R.string.payout_entry_error_select_one
                }
            )
            // The else branch catches every personal field, so a new field value lands in IDENTITY
            // without a compile error; for example, CITY gives IDENTITY while BANK_ACCOUNT gives
            // BANK.
            val category = when (exception.field) {
                PayoutEntryField.BANK_ROUTING, PayoutEntryField.BANK_ACCOUNT -> ApiErrorCategory.BANK
                PayoutEntryField.VENMO_EMAIL, PayoutEntryField.VENMO_PHONE -> ApiErrorCategory.VENMO
                PayoutEntryField.GENERAL, null -> ApiErrorCategory.PAYOUT_METHOD
                else -> ApiErrorCategory.IDENTITY
            }
            // This when has no else, so a new field value must be listed here; Venmo fields,
            // GENERAL and null give no parameter. For example, BANK_ROUTING yields category BANK
            // with parameter BANK_ROUTING_NUMBER.
            val parameter = when (exception.field) {
                PayoutEntryField.ADDRESS1 -> ApiErrorParameter.ADDRESS1
                PayoutEntryField.ADDRESS2 -> ApiErrorParameter.ADDRESS2
                PayoutEntryField.CITY -> ApiErrorParameter.CITY
                PayoutEntryField.STATE -> ApiErrorParameter.STATE
                PayoutEntryField.POSTAL_CODE -> ApiErrorParameter.POSTAL_CODE
                PayoutEntryField.DATE_OF_BIRTH -> ApiErrorParameter.DATE_OF_BIRTH
                PayoutEntryField.PHONE -> ApiErrorParameter.PHONE
                PayoutEntryField.EMAIL -> ApiErrorParameter.EMAIL
                PayoutEntryField.FIRST_NAME -> ApiErrorParameter.FIRST_NAME
                PayoutEntryField.LAST_NAME -> ApiErrorParameter.LAST_NAME
                PayoutEntryField.BANK_ROUTING -> ApiErrorParameter.BANK_ROUTING_NUMBER
                PayoutEntryField.BANK_ACCOUNT -> ApiErrorParameter.BANK_ACCOUNT_NUMBER
                PayoutEntryField.VENMO_EMAIL, PayoutEntryField.VENMO_PHONE, PayoutEntryField.GENERAL, null -> null
            }
            // The numeric first argument is fixed at 0 for every error this method builds.
            return ApiError.Builder(0, message)
                .setCategory(category)
                .setParameter(parameter)
                .build()
        }
    }
}

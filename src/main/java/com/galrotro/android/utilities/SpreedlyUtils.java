/*
 * Turns Spreedly vault failures into the app's own error types. `convertSpreedlyErrorsToApiErrors`
 * gathers transaction-level and payment-method-level errors into one list of `ApiError` values
 * tagged as payment errors. `parsePaymentVaultException` sorts a `PaymentVaultException` into
 * either a network failure or a Spreedly response and passes it to the matching delegate callback.
 */
package com.galrotro.android.utilities;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cc.protea.spreedly.model.SpreedlyTransactionResponse;
import cc.protea.spreedly.model.SpreedlyVaultError;

import com.galrotro.android.checkout.vault.PaymentVaultException;
import com.galrotro.api.ApiUtils;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorCategory;
import com.galrotro.api.model.error.ApiErrorParameter;
import com.galrotro.api.model.error.ErrorCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpreedlyUtils {

    @NonNull
    public static List<ApiError> convertSpreedlyErrorsToApiErrors(@Nullable SpreedlyTransactionResponse spreedlyResponse) {
        List<ApiError> returnErrors;

        if (spreedlyResponse == null) {
            // A null response yields an empty, immutable list.
            returnErrors = Collections.emptyList();
        } else {
            final List<SpreedlyVaultError> transactionErrors = ApiUtils.filterNulls(
                    spreedlyResponse.errors);
            // The payment-method errors are read only when a payment method is present.
            final List<SpreedlyVaultError> paymentMethodErrors = ApiUtils.filterNulls(
                    spreedlyResponse.paymentMethod != null ? spreedlyResponse.paymentMethod.errors : null);
            // Transaction errors come first in the output, followed by payment-method errors.
            transactionErrors.addAll(paymentMethodErrors);
            returnErrors = new ArrayList<>(transactionErrors.size());
            for (SpreedlyVaultError spreedlyError : transactionErrors) {
                final ApiErrorParameter apiParameter;
                // Maps Spreedly field names to API parameters, such as "number" to the card-number
                // parameter. Any unknown or missing field leaves the parameter null, so the error
                // is not tied to a field.
                if (spreedlyError != null && spreedlyError.error_field != null) {
                    switch (spreedlyError.error_field) {
                        case "first_name":
                            apiParameter = ApiErrorParameter.FIRST_NAME;
                            break;
                        case "last_name":
                            apiParameter = ApiErrorParameter.LAST_NAME;
                            break;
                        case "number":
                            apiParameter = ApiErrorParameter.PAYMENT_CARD_NUMBER;
                            break;
                        case "verification_value":
                            apiParameter = ApiErrorParameter.PAYMENT_VERIFICATION_CODE;
                            break;
                        case "month":
                            apiParameter = ApiErrorParameter.PAYMENT_EXPIRATION_MONTH;
                            break;
                        case "year":
                            apiParameter = ApiErrorParameter.PAYMENT_EXPIRATION_YEAR;
                            break;
                        default:
                            apiParameter = null;
                            break;
                    }
                } else {
                    apiParameter = null;
                }
                // Every error gets code 422 and the PAYMENT category, with its message copied from
                // the Spreedly error message.
                ApiError error = new ApiError.Builder(ErrorCode.HTTP_422_UNPROCESSABLE_ENTITY,
                        spreedlyError.error_message)
                        .setCategory(ApiErrorCategory.PAYMENT)
                        .setParameter(apiParameter != null ? apiParameter.apiValue : null)
                        .build();
                returnErrors.add(error);
            }
        }
        return returnErrors;
    }

    /**
     * Method that parses a {@link PaymentVaultException} for its type and delivers information
     * to a {@link SpreedlyUtils.VaultExceptionDelegate}.
     *
     * @param e                       The exception thrown.
     * @param vaultExceptionDelegate  The delegate responsible for handling the error types.
     */
    public static void parsePaymentVaultException(PaymentVaultException e, VaultExceptionDelegate vaultExceptionDelegate) {
        // An IOException cause takes precedence over a Spreedly response. A null exception, or one
        // with neither, calls no delegate method.
        if (e != null) {
            if (e.getCause() instanceof IOException) {
                IOException error = (IOException) e.getCause();
                vaultExceptionDelegate.onNetworkError(error);
            } else if (e.spreedlyResponse != null) {
                vaultExceptionDelegate.onSpreedlyError(e.spreedlyResponse);
            }
        }
    }

    /**
     * Delegate for {@link SpreedlyUtils#parsePaymentVaultException(PaymentVaultException, VaultExceptionDelegate)}
     * to handle network errors and spreedly errors.
     */
    public interface VaultExceptionDelegate {
        /**
         * Called when the vault request failed at the I/O level.
         */
        void onNetworkError(IOException error);
        /**
         * Called with the vault's response when it reported errors.
         */
        void onSpreedlyError(SpreedlyTransactionResponse response);
    }

    private SpreedlyUtils() {
        throw new AssertionError("No Instances.");
    }
}

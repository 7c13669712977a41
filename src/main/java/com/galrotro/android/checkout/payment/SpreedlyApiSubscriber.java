/*
 * Handles results of payment-vault calls, turning vault failures into the same HTTP-error and
 * API-error callbacks that server failures use. A PaymentVaultException is split by SpreedlyUtils
 * into a network case and a vault-error case; any other unknown throwable goes to subclasses
 * through onNonSpreedlyUnknownError. onUnknownError is final, so subclasses can't bypass this
 * routing.
 */
package com.galrotro.android.checkout.payment;

import cc.protea.spreedly.model.SpreedlyTransactionResponse;

import com.galrotro.android.checkout.vault.PaymentVaultException;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.utilities.SpreedlyUtils;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;
import com.galrotro.api.retrofit.HttpErrorException;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class SpreedlyApiSubscriber<SuccessType> extends AnalyticsApiSubscriber<SuccessType, ApiErrorsResponseApiError> {

    /**
     * The raw errorsClass is passed unchanged to the superclass.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public SpreedlyApiSubscriber(Class errorsClass, Logger logger) {
        super(errorsClass, logger);
    }

    @Override
    public final void onUnknownError(Throwable throwable) {
        // Route payment vault failures through the same error callbacks as API failures
        if (throwable instanceof PaymentVaultException) {
            SpreedlyUtils.parsePaymentVaultException((PaymentVaultException) throwable, new SpreedlyUtils.VaultExceptionDelegate() {
                @Override
                public void onNetworkError(IOException exception) {
                    // A network failure becomes a made-up 503 response with a plain-text body, so
                    // onHttpError treats it like a server that is unavailable.
                    onHttpError(
                            new HttpErrorException(
                                    Response.error(
                                            503,
                                            ResponseBody.create(
                                                    MediaType.parse("text/plain"),
                                                    "Spreedly PaymentMethods Error"
                                            )
                                    )
                            ),
                            "Network error from payment vault",
                            ""
                    );
                }

                @Override
                public void onSpreedlyError(SpreedlyTransactionResponse spreedlyTransactionResponse) {
                    final List<ApiError> apiErrors = SpreedlyUtils.convertSpreedlyErrorsToApiErrors(spreedlyTransactionResponse);

                    // When conversion yields no errors, no callback runs at all.
                    if (!apiErrors.isEmpty()) {
                        // Wraps the converted list in a response object, so onApiErrors receives
                        // both the wrapper and the list.
                        ApiErrorsResponseApiError fakeErrors = new ApiErrorsResponseApiError();
                        fakeErrors.errors = apiErrors;
                        SpreedlyApiSubscriber.this.onApiErrors(fakeErrors, apiErrors);
                    }
                }
            });
        } else {
            onNonSpreedlyUnknownError(throwable);
        }
    }

    /**
     * Receives every throwable that is not a PaymentVaultException.
     */
    public abstract void onNonSpreedlyUnknownError(Throwable throwable);

}

/*
 * Routes unknown errors from payment calls into the typed callbacks of AnalyticsApiSubscriber. A
 * PaymentVaultException goes to SpreedlyUtils, whose delegate reports a network failure as a
 * synthetic HTTP error or turns a Spreedly transaction response into ApiError objects. Any other
 * throwable reaches the subclass hook onNonSpreedlyUnknownError.
 */
package com.galrotro.android.payment.rx;

import androidx.annotation.NonNull;

import com.galrotro.android.payment.utilities.SpreedlyUtils;
import com.galrotro.android.payment.vault.PaymentVaultException;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError;
import com.galrotro.spreedly.model.SpreedlyTransactionResponse;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class SpreedlyApiSubscriber<SuccessType> extends
    AnalyticsApiSubscriber<SuccessType, ApiErrorsResponseApiError> {

  @Override
  public final void onUnknownError(Throwable t) {
    if (t instanceof PaymentVaultException) {
      SpreedlyUtils.parsePaymentVaultException((PaymentVaultException) t,
          new SpreedlyUtils.VaultExceptionDelegate() {
            @Override
            public void onNetworkError(@NonNull IOException error) {
              // An IOException carries no HTTP status, so it is wrapped as a 503 response with a
              // plain-text body, letting onHttpError handle it.
              ResponseBody errorBody = ResponseBody.create(MediaType.parse("text/plain"), "Spreedly PaymentMethods Error");
              HttpException httpException = new HttpException(Response.error(503, errorBody));
              onHttpError(httpException, "Network error from payment vault");
            }

            @Override
            public void onSpreedlyError(@NonNull SpreedlyTransactionResponse error) {
              List<ApiError> apiErrors = SpreedlyUtils.convertSpreedlyErrorsToApiErrors(
                  error,
                  null,
                  SpreedlyApiSubscriber.this.logger
              );
              // The same ApiError list is passed both inside the wrapper and as the separate
              // argument.
              onApiErrors(new ApiErrorsResponseApiError(apiErrors), apiErrors);
            }
          }
      );
    } else {
      onNonSpreedlyUnknownError();
    }
  }

  public abstract void onNonSpreedlyUnknownError();

  protected SpreedlyApiSubscriber() {
    super(null, null);
  }
}

/*
 * Sorts each error into exactly one of two abstract callbacks: onUnauthorized when the server
 * reports a bad access token, and onGeneralError otherwise. onError is final, so subclasses choose
 * only what each callback does. Only an HTTP 403 whose body parses into coded errors, with any of
 * them INVALID_ACCESS_TOKEN, is treated as unauthorized.
 */
package com.galrotro.android.auth;

import com.galrotro.android.json.GalroTroApiUtilsKtKt;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.api.model.error.LegacyApiErrorWithCodedApiErrors;
import com.galrotro.domain.common.model.error.CodedApiError;
import com.galrotro.api.model.error.ErrorCode;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class AuthErrorSubscriber<T> extends EmptySubscriber<T> {

    @Override
    public final void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpError = (HttpException) e;

            Response response = httpError.response();
            if (response != null && response.code() == 403) {
                LegacyApiErrorWithCodedApiErrors body = GalroTroApiUtilsKtKt.getBodyAs(httpError, LegacyApiErrorWithCodedApiErrors.class);
                // A null body or an empty error list falls through to onGeneralError.
                if (body != null && !body.errors.isEmpty()) {
                    for (CodedApiError error : body.errors) {
                        if (error.getErrorCode() == ErrorCode.INVALID_ACCESS_TOKEN) {
                            onUnauthorized();
                            return;
                        }
                    }
                }
            }
        }

        onGeneralError(e);
    }

    public abstract void onUnauthorized();

    public abstract void onGeneralError(Throwable e);


}

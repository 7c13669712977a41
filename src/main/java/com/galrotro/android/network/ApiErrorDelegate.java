/*
 * Callbacks for the kinds of failed API call: parsed API errors, unauthorized responses, other
 * HTTP errors with a message and code, and anything else.
 */
package com.galrotro.android.network;

import android.support.annotation.Nullable;

import com.galrotro.api.model.error.ApiErrorProvider;
import com.galrotro.api.retrofit.HttpErrorException;

import java.util.List;

public interface ApiErrorDelegate<ErrorBody extends ApiErrorProvider, ErrorType> {
    void onApiErrors(ErrorBody apiErrorProvider, List<ErrorType> errors);
    /**
     * The error list is nullable here, unlike in onApiErrors.
     */
    void onUnauthorized(HttpErrorException exception, @Nullable List<ErrorType> errors);
    void onHttpError(HttpErrorException exception, String message, String code);
    void onUnknownError(Throwable throwable);
}

/*
 * Implements the four ApiErrorDelegate callbacks, for API errors, unauthorized responses, HTTP
 * errors and any other failure. Each body is `throw null`, so calling any of them raises a
 * NullPointerException instead of returning.
 */
package com.galrotro.android.ui.util;

import com.galrotro.android.json.ApiErrorDelegate;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorProvider;
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError;

import java.util.List;

import retrofit2.HttpException;

class AuthErrorStringProvider$1 implements ApiErrorDelegate<ApiErrorsResponseApiError, ApiError> {
    @Override
    public final void onApiErrors(ApiErrorProvider apiErrorProvider, List firstErrors) {
        throw null;
    }

    @Override
    public final void onUnauthorized(List error) {
        throw null;
    }

    @Override
    public final void onHttpError(HttpException error) {
        throw null;
    }

    @Override
    public final void onUnknownError(final Throwable error) {
        throw null;
    }
}

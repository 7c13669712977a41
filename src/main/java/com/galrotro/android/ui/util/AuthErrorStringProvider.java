/*
 * Turns a failed call's Throwable into a message for display. getErrorString starts from the
 * generic error string and hands the throwable to GalroTroApiUtils.delegateException together with
 * an anonymous callback object. Only the API-errors callback can replace the default.
 * Unauthorized, HTTP and unknown failures leave the generic string in place.
 */
package com.galrotro.android.ui.util;

import android.content.Context;

import com.galrotro.android.R;
import com.galrotro.android.json.ApiErrorDelegate;
import com.galrotro.android.json.GalroTroApiUtils;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorProvider;
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError;

import java.util.List;

import retrofit2.HttpException;

/**
 * Supplies error strings through the NetworkErrorStringProvider contract.
 */
public class AuthErrorStringProvider implements NetworkErrorStringProvider {

    /**
     * Used only to resolve the generic error string resource.
     */
    private final Context context;

    public AuthErrorStringProvider(Context context) {
        this.context = context;
    }

    /**
     * The first API error's message when the failed response carries one; the generic error
     * message for any other failure.
     */
    public String getErrorString(Throwable throwable) {
        // A one-element array is used because the anonymous callback can capture only effectively
        // final locals. It lets onApiErrors overwrite the generic default in place.
        final String[] errorString = {context.getString(R.string.generic_error)};
        GalroTroApiUtils.Companion.delegateException(throwable, ApiErrorsResponseApiError.class, new ApiErrorDelegate<ApiErrorsResponseApiError, ApiError>() {
            @Override
            public final void onApiErrors(ApiErrorProvider apiErrorProvider, List<? extends ApiErrorsResponseApiError> firstErrors) {
                // Reads the first entry of the provider's error list, so that list needs at least
                // one entry whenever this callback fires. The firstErrors argument is not read.
                String message = apiErrorProvider.getErrors().get(0).getVerboseMessageOrMessageIfEmpty();
                // A null message keeps the generic default, so the method never returns null on
                // this path.
                if (message != null) {
                    errorString[0] = message;
                }
            }

            @Override
            public final void onUnauthorized(List<? extends ApiErrorsResponseApiError> error) {
            }

            @Override
            public final void onHttpError(HttpException error) {
            }

            @Override
            public final void onUnknownError(final Throwable error) {
            }
        });
        // Holds the first API error's message if onApiErrors ran before this point and found a
        // non-null one; otherwise it is still the generic string.
        return errorString[0];
    }
}

/*
 * Static helpers for API failures and data: routing an exception to an error delegate, dropping
 * nulls from a list, and choosing an error's display text. The private constructor throws, so no
 * instance can be made, even through reflection.
 */
package com.galrotro.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galrotro.android.network.ApiErrorDelegate;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorClass;
import com.galrotro.api.model.error.ApiErrorProvider;
import com.galrotro.api.model.error.ErrorCode;
import com.galrotro.api.retrofit.HttpErrorException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApiUtils {

    private ApiUtils() throws IllegalAccessException {
        throw new IllegalAccessException("No instances.");
    }

    public static <ErrorBodyT extends ApiErrorProvider<ErrorT>, ErrorT extends ApiErrorClass>
    void delegateException(Throwable throwable,
                           Class<? extends ErrorBodyT> clazz,
                           ApiErrorDelegate<ErrorBodyT, ErrorT> delegate) {
        // Walks the cause chain, and the first HttpErrorException found decides the outcome; for
        // example, a wrapper whose cause is an HttpErrorException is handled as that HTTP error.
        Throwable currError = throwable;

        while (currError != null) {
            if (currError instanceof HttpErrorException) {
                HttpErrorException t = (HttpErrorException) currError;

                ErrorBodyT bodyAs = null;
                List<ErrorT> errors = null;
                try {
                    bodyAs = t.getBodyAs(clazz);
                    if (bodyAs != null) {
                        errors = bodyAs.getErrors();
                    }
                } catch (Exception ignored) {
                    // An unreadable body is handled as if there were none
                }

                // A readable body with at least one error goes to onUnauthorized if any error has
                // INVALID_ACCESS_TOKEN, and otherwise to onApiErrors. With no usable errors, a 403
                // still counts as unauthorized, with errors null or empty. Any other status goes
                // to onHttpError.
                if (bodyAs != null && errors != null && !errors.isEmpty()) {
                    boolean isInvalidToken = false;

                    for (ErrorT error : errors) {
                        if (error.getErrorCode() == ErrorCode.INVALID_ACCESS_TOKEN) {
                            isInvalidToken = true;
                            break;
                        }
                    }

                    if (isInvalidToken) {
                        delegate.onUnauthorized(t, errors);
                    } else {
                        delegate.onApiErrors(bodyAs, errors);
                    }
                } else if (t.response.code() == 403) {
                    delegate.onUnauthorized(t, errors);
                } else {
                    delegate.onHttpError(t, t.response.message(), "");
                }

                // Only the first HTTP error in the chain is delegated; deeper causes are not
                // inspected.
                return;
            }

            currError = currError.getCause();
        }

        // Reached only when no HttpErrorException is in the chain, and passes the original
        // throwable rather than the last cause.
        delegate.onUnknownError(throwable);
    }

    /**
     * Use this to ensure that a list has no null items. It is safe to pass a null list.
     *
     * @param list a list, possibly containing null
     * @param <T>  type of element in the list
     * @return a list which is guaranteed to have no null elements
     */
    @NonNull
    public static <T> List<T> filterNulls(@Nullable List<T> list) {
        final List<T> result;
        if (list == null) {
            // A null input yields Collections.emptyList, which is immutable, while non-null input
            // yields a new mutable ArrayList.
            result = Collections.emptyList();
        } else {
            // Sized to the input because at most every element is kept.
            result = new ArrayList<>(list.size());

            for (T element : list) {
                if (element != null) {
                    result.add(element);
                }
            }
        }

        return result;
    }

    public static String getDisplayMessage(ApiError error) {
        // A null error gives "". Otherwise the first non-empty text wins, in this order: short
        // message, plain message, verbose message, then "".
        return error == null
               ? ""
               : !TextUtils.isEmpty(error.getShortMessageOrMessageIfEmpty())
                 ? error.getShortMessageOrMessageIfEmpty()
                 : !TextUtils.isEmpty(error.getMessage())
                   ? error.getMessage()
                   : !TextUtils.isEmpty(error.getVerboseMessageOrMessageIfEmpty())
                     ? error.getVerboseMessageOrMessageIfEmpty()
                     : "";
    }

}

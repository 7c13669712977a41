/*
 * Base subscriber that records every failure for analytics and then hands it on. error gives the
 * throwable to GalroTroGsonUtils.delegateException along with an inner delegate. Each inner
 * callback calls recordAnalyticsError, sets a shared flag, calls onAnyError, and then calls the
 * callback of the same name on this subscriber. If delegation throws a RuntimeException, the
 * failure is logged. When no callback had set the flag, one fallback record with code 0 is made
 * and onAnyError is called, so the error still reaches analytics.
 */
package com.galrotro.android.rx;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.gson.ApiErrorDelegate;
import com.galrotro.android.gson.GalroTroGsonUtils;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorProvider;
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError;
import com.galrotro.java.util.Lists;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.HttpException;

/**
 * Subclasses supply recordAnalyticsError and the four ApiErrorDelegate callbacks; onEnd and
 * onAnyError are no-op by default and may be overridden.
 */
@Deprecated
public abstract class AnalyticsApiSubscriber<T, ErrorBodyEB extends ApiErrorProvider>
        extends EndSubscriber<T>
        implements ApiErrorDelegate<ErrorBodyEB, ApiError> {

    public final Logger logger;

    /**
     * Passed to delegateException on every call; being final and set inline, it holds the same
     * class for every instance.
     */
    public final Class errorClass = ApiErrorsResponseApiError.class;

    public AnalyticsApiSubscriber(final Logger logger) {
        this.logger = logger;
    }

    @Override
    public void onEnd() {
        // no-op
    }

    /**
     * Hook called before the specific callback; it receives null for API-error bodies, and the
     * original throwable on the fallback path.
     */
    public void onAnyError(final Throwable throwable) {
        // no-op
    }

    /**
     * Records each error for analytics, then routes it to the matching
     * {@link ApiErrorDelegate} callback of this subscriber.
     */
    @Override
    public final void error(final Throwable t) {
        // The AtomicBoolean is a mutable holder the anonymous delegate can write to, because
        // captured locals must be effectively final; the catch block reads it to avoid a second
        // record after a callback already got past its recording step.
        final AtomicBoolean errorled = new AtomicBoolean(false);

        try {
            GalroTroGsonUtils.delegateException(t, errorClass, new ApiErrorDelegate<ApiErrorProvider, ApiError>() {
                @Override
                public void onUnknownError(final Throwable throwable) {
                    final String message = throwable.toString();
                    recordAnalyticsError(0, message);
                    errorled.set(true);
                    onAnyError(throwable);
                    AnalyticsApiSubscriber.this.onUnknownError(throwable);
                }

                @Override
                public void onHttpError(final HttpException httpException, final String errorBodyString) {
                    final int code = httpException.code();
                    final String message = httpException.message();
                    recordAnalyticsError(code, message);
                    errorled.set(true);
                    onAnyError(httpException);
                    AnalyticsApiSubscriber.this.onHttpError(httpException, errorBodyString);
                }

                @Override
                public void onUnauthorized(final HttpException httpException, final List apiErrors) {
                    // A null or empty list gives one record with the HTTP status and message;
                    // otherwise there is one record per ApiError, so two errors give two calls,
                    // each with its own code and message.
                    if (Lists.isNullOrEmpty(apiErrors)) {
                        recordAnalyticsError(httpException.code(), httpException.message());
                    } else for (final Object ao : apiErrors) {
                        final ApiError apiError = (ApiError) ao;
                        recordAnalyticsError(apiError.getCode(), apiError.getMessage());
                    }
                    errorled.set(true);
                    onAnyError(httpException);
                    AnalyticsApiSubscriber.this.onUnauthorized(httpException, apiErrors);
                }

                @Override
                public void onApiErrors(ApiErrorProvider apiErrorProvider, List apiErrors) {
                    if (Lists.isNullOrEmpty(apiErrors)) {
                        // With no HTTP status available, an empty list records code 0 with a null
                        // message.
                        recordAnalyticsError(0, null);
                    } else for (final Object ao : apiErrors) {
                        final ApiError apiError = (ApiError) ao;
                        recordAnalyticsError(apiError.getCode(), apiError.getMessage());
                    }
                    errorled.set(true);
                    onAnyError(null);
                    // The unchecked cast narrows the provider to this subscriber's error body type
                    // before forwarding.
                    AnalyticsApiSubscriber.this.onApiErrors((ErrorBodyEB) apiErrorProvider, apiErrors);
                }
            });
        } catch (final RuntimeException re) {
            final String message = "Exception delegating exception " + t.toString();
            logger.e("AnalyticsApiSubscriber", message, re);
            if (!errorled.get()) {
                recordAnalyticsError(0, t.toString());
                onAnyError(t);
            }
        }
    }

    public abstract void recordAnalyticsError(int code, final String message);
}

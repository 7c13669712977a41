/*
 * Routes each ApiError to one display receiver and clears all receivers between rounds. showError
 * and showErrors first reset every registered receiver, then pass each non-null error to
 * showErrorPrivate. That method offers the error to interceptors looked up by its category and
 * parameter, and stops at the first one that returns true. Otherwise the error goes to the
 * receiver registered for its category and parameter. If there is none, it falls back in turn to
 * the category receiver, the code receiver and generalApiErrorReceiver, logging each missed step
 * under tag. Receivers are registered up front through the setter methods.
 */
package com.galrotro.android.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import android.widget.TextView;

import com.galrotro.android.contract.Logger;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorCategory;
import com.galrotro.domain.common.model.error.ApiErrorParameter;
import com.galrotro.api.model.error.ErrorCode;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manage error receivers for parameterized forms and general error receivers for generic screens.
 *
 * Typical pattern would be for a form:
 * controller.setCodeReceiver(receiver, CANCELLED, EXPIRED);
 * controller.setParameterizedReceiver(CATEGORY1, TEST, receiver1); //for example CATEGORY1-TEST.
 * controller.setCategoryGeneralReceiver(CATEGORY2, receiver2);
 *
 * Or for a general screen:
 * controller.generalApiErrorReceiver = receiver;
 */
@SuppressWarnings("WeakerAccess")
public final class ApiErrorController implements ApiErrorReceiver {
    private final String tag;
    private final Logger logger;

    /**
     * Two-level lookup: by category, then by parameter within that category; an inner map is
     * created on the first registration for a category.
     */
    private final Map<ApiErrorCategory, Map<ApiErrorParameter, ApiErrorReceiver>> parameterizedReceivers = new HashMap<>();
    /**
     * Fallback keyed by category, used when the error has no parameter or no parameterized
     * receiver matches it.
     */
    private final Map<ApiErrorCategory, ApiErrorReceiver> categoryReceivers = new HashMap<>();
    /**
     * Next fallback after the category map, keyed by the error's code.
     */
    private final Map<ErrorCode, ApiErrorReceiver> codeReceivers = new HashMap<>();

    /**
     * Public, so entries can also be added straight through the registry; registerErrorInterceptor
     * adds entries with a null parameter key.
     */
    public final InterceptorRegistry errorInterceptors = new InterceptorRegistry();

    /**
     * Last fallback; when it is null, an unmatched error is only logged as a warning.
     */
    public ApiErrorReceiver generalApiErrorReceiver;

    public ApiErrorController(@NonNull String tag, @NonNull Logger logger) {
        this.tag = tag;
        this.logger = logger;
    }

    /**
     * Convenience overload that wraps the layout in a TextInputLayoutErrorReceiver, whose
     * constructor turns on the layout's error display.
     */
    public final void setParameterizedReceiver(@NonNull ApiErrorCategory category, @NonNull ApiErrorParameter parameter, @NonNull TextInputLayout inputLayout, @NonNull TextView targetView) {
        setParameterizedReceiver(category, parameter, new TextInputLayoutErrorReceiver(inputLayout, targetView));
    }
    public final void setParameterizedReceiver(@NonNull ApiErrorCategory category, @NonNull ApiErrorParameter parameter, @NonNull ApiErrorReceiver receiver) {
        // Creates and stores the inner map with the first receiver for this category, so later
        // lookups find it.
        Map<ApiErrorParameter, ApiErrorReceiver> parameterReceivers = parameterizedReceivers.get(category);
        if (parameterReceivers == null) {
            parameterReceivers = new HashMap<>();
            parameterizedReceivers.put(category, parameterReceivers);
        }

        // A second call with the same category and parameter replaces the earlier receiver.
        parameterReceivers.put(parameter, receiver);
    }
    public final void setCategoryGeneralReceiver(@NonNull ApiErrorCategory category, @NonNull ApiErrorReceiver receiver) {
        categoryReceivers.put(category, receiver);
    }
    /**
     * Registers the same receiver under every given code; an empty array registers nothing.
     */
    public final void setCodeReceiver(@NonNull ApiErrorReceiver receiver, @NonNull ErrorCode... codes) {
        for (ErrorCode code : codes) {
            setCodeReceiver(receiver, code);
        }
    }
    public final void setCodeReceiver(@NonNull ApiErrorReceiver receiver, @NonNull ErrorCode code) {
        // One receiver per code: a later registration for the same code replaces the earlier one.
        codeReceivers.put(code, receiver);
    }
    public final void registerErrorInterceptor(@NonNull ApiErrorCategory category, @NonNull ApiErrorInterceptor interceptor) {
        // Stored with a null parameter key, which is the key shape showErrorPrivate queries for
        // errors that carry a category but no parameter.
        errorInterceptors.errorInterceptors.put(category, null, interceptor);
    }

    public final void showErrors(@Nullable Collection<ApiError> errors) {
        // Clears every receiver once before the batch, so errors from this call are shown together
        // while those from a previous call are removed.
        resetError();

        // A null collection leaves all receivers cleared and only logs a warning.
        if (errors == null) {
            logger.w(tag, "showErrors() called with a null error collection! ignoring, but could be a problem!");
            return;
        }

        for (ApiError error : errors) {
            // Null entries are skipped so the remaining errors are still shown.
            if (error == null) {
                logger.w(tag, "showErrors() collection contained a null error! ignoring, but could be a problem!");
                continue;
            }

            showErrorPrivate(error);
        }
    }

    @Override
    public final void showError(@Nullable ApiError error) {
        // Resetting first means only this error stays visible, and a null error still clears the
        // previous ones.
        resetError();

        if (error == null) {
            logger.w(tag, "showError() called with a null error! ignoring, but could be a problem!");
            return;
        }

        showErrorPrivate(error);
    }

    /**
     * Example: for an error with category C and parameter P, where no interceptor returns true and
     * only a receiver for (C, Q) exists, a warning is logged at the parameter step and the error
     * goes to the category receiver for C. Without that receiver it goes to the receiver for its
     * error code, then to generalApiErrorReceiver.
     */
    private void showErrorPrivate(@NonNull ApiError error) {
        @Nullable List<ApiErrorInterceptor> interceptors = null;

        // The interceptor key mirrors the error's fields: both, parameter only with a null
        // category, or category only with a null parameter; an error with neither gets no
        // interceptors.
        if (error.getCategory() != null && error.getParameter() != null) {
            interceptors = errorInterceptors.errorInterceptors.get(error.getCategory(), error.getParameter());
        } else if (error.getParameter() != null) {
            interceptors = errorInterceptors.errorInterceptors.get(null, error.getParameter());
        } else if (error.getCategory() != null) {
            interceptors = errorInterceptors.errorInterceptors.get(error.getCategory(), null);
        }

        boolean intercepted = false;

        if (interceptors != null && !interceptors.isEmpty()) {
            for (ApiErrorInterceptor interceptor : interceptors) {
                // Interceptors run in list order, and the first one returning true ends routing,
                // so later interceptors and all receivers are skipped for that error.
                if (interceptor.onApiError(error)) {
                    intercepted = true;
                    break;
                }
            }
        }

        if (intercepted) {
            return;
        }

        if (error.getParameter() != null) {
            // The inner map is looked up by category even when the category is null, which HashMap
            // allows.
            Map<ApiErrorParameter, ApiErrorReceiver> parameterReceivers = parameterizedReceivers.get(error.getCategory());

            // No parameterized receivers exist for this category, so routing goes straight to the
            // category fallback.
            if (parameterReceivers == null) {
                logger.i(tag, String.format("No receiver set up for category (%s), will fall back to category error receiver", error));
                showCategoryError(error);
                return;
            }

            ApiErrorReceiver parameterReceiver = parameterReceivers.get(error.getParameter());

            if (parameterReceiver != null) {
                logger.d(tag, String.format("Showing error (%s) to receiver (%s)", error, parameterReceiver));
                parameterReceiver.showError(error);
                return;
            }

            logger.w(tag, String.format("No receiver for parameterized error (%s), will fall back to category error receiver", error));
        }

        // Reached both for errors without a parameter and for parameterized errors whose receiver
        // was not found.
        showCategoryError(error);
    }

    /**
     * Tries the category receiver, then the code receiver, then generalApiErrorReceiver; exactly
     * one receiver is called, or none when all three are missing.
     */
    private void showCategoryError(ApiError error) {
        ApiErrorReceiver categoryReceiver = categoryReceivers.get(error.getCategory());

        if (categoryReceiver != null) {
            logger.d(tag, String.format("Sending category error (%s) to receiver (%s)", error, categoryReceiver));
            categoryReceiver.showError(error);
        } else {
            logger.w(tag, String.format("Failed to show category error (%s) due to lack of receiver, will fall back to code error receiver", error));

            ApiErrorReceiver codeReceiver = codeReceivers.get(error.getErrorCode());

            if (codeReceiver != null) {
                logger.d(tag, String.format("Sending code error (%s) to receiver (%s)", error, codeReceiver));
                codeReceiver.showError(error);
            } else {
                logger.w(tag, String.format("Failed to show category error (%s) due to lack of receiver, will fall back to general error receiver", error));

                if (generalApiErrorReceiver != null) {
                    generalApiErrorReceiver.showError(error);
                } else {
                    logger.w(tag, String.format("Failed to show general error (%s) due to lack of receiver", error));
                }
            }
        }
    }

    @Override
    public final void resetError() {
        for (Map<ApiErrorParameter, ApiErrorReceiver> parameterReceivers : parameterizedReceivers.values()) {
            for (ApiErrorReceiver receiver : parameterReceivers.values()) {
                receiver.resetError();
            }
        }
        for (ApiErrorReceiver receiver : categoryReceivers.values()) {
            receiver.resetError();
        }
        for (ApiErrorReceiver receiver : codeReceivers.values()) {
            receiver.resetError();
        }
        if (generalApiErrorReceiver != null) {
            generalApiErrorReceiver.resetError();
        }
    }
}

/*
 * Returning true from onApiError makes ApiErrorController stop routing that error.
 */
package com.galrotro.android.error;

import androidx.annotation.NonNull;

import com.galrotro.domain.common.model.error.ApiError;

public interface ApiErrorInterceptor {
    boolean onApiError(@NonNull ApiError error);
}

/*
 * Implementations display an ApiError in showError and undo that display in resetError.
 */
package com.galrotro.android.error;

import androidx.annotation.NonNull;

import com.galrotro.domain.common.model.error.ApiError;

/**
 * Receiver to show API errors.
 */
public interface ApiErrorReceiver {
    void showError(@NonNull ApiError apiError);
    void resetError();

}

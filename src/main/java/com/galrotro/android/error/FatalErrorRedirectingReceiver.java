/*
 * Splits errors between two receivers by category, sending FATAL to fatalReceiver and every other
 * category to nonFatalReceiver.
 */
package com.galrotro.android.error;

import android.support.annotation.NonNull;

import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorCategory;

public final class FatalErrorRedirectingReceiver implements ApiErrorReceiver {
    private final ApiErrorReceiver nonFatalReceiver;
    private final ApiErrorReceiver fatalReceiver;

    public FatalErrorRedirectingReceiver(@NonNull ApiErrorReceiver nonFatalReceiver, @NonNull ApiErrorReceiver fatalReceiver) {
        this.nonFatalReceiver = nonFatalReceiver;
        this.fatalReceiver = fatalReceiver;
    }

    @Override
    public final void showError(@NonNull ApiError apiError) {
        // Enum identity comparison; a null category is not FATAL and takes the else branch.
        if (apiError.getCategory() == ApiErrorCategory.FATAL) {
            fatalReceiver.showError(apiError);
        } else {
            nonFatalReceiver.showError(apiError);
        }
    }

    @Override
    public final void resetError() {
        // resetError is forwarded only to nonFatalReceiver, never to fatalReceiver.
        nonFatalReceiver.resetError();
    }
}

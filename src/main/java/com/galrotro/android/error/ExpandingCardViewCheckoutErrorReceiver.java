/*
 * Wraps another receiver so that a collapsed ExpandingCardHeaderView is expanded before the
 * delegate shows the error.
 */
package com.galrotro.android.error;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.galrotro.android.ui.views.ExpandingCardHeaderView;
import com.galrotro.domain.common.model.error.ApiError;

@SuppressWarnings("WeakerAccess")
public final class ExpandingCardViewCheckoutErrorReceiver implements ApiErrorReceiver {
    private final ExpandingCardHeaderView view;
    @VisibleForTesting final ApiErrorReceiver delegate;

    public ExpandingCardViewCheckoutErrorReceiver(@NonNull ExpandingCardHeaderView view, @NonNull ApiErrorReceiver delegate) {
        this.view = view;
        this.delegate = delegate;
    }

    @Override
    public final void showError(@NonNull ApiError apiError) {
        // When the card is collapsed, the delegate call is handed to expandView as a callback
        // instead of running now; when already expanded, it runs immediately.
        if (!view.isExpanded) {
            view.expandView(() -> delegate.showError(apiError));
        } else {
            delegate.showError(apiError);
        }
    }

    @Override
    public final void resetError() {
        // Only the delegate is reset; the card's expanded state is left unchanged.
        delegate.resetError();
    }
}

/*
 * Shows an error on a page only after the navigator agrees to go to that page; otherwise it passes
 * the error to the onPageErrorNotHandled hook.
 */
package com.galrotro.android.error;

import android.support.annotation.NonNull;

import com.galrotro.android.ui.interfaces.Page;
import com.galrotro.android.ui.interfaces.PaginatedNavigator;
import com.galrotro.domain.common.model.error.ApiError;

@SuppressWarnings("WeakerAccess")
public class PageSelectingErrorReceiver<T extends Page & ApiErrorReceiver> implements ApiErrorReceiver {
    private final T page;
    private final PaginatedNavigator navigator;

    public PageSelectingErrorReceiver(@NonNull T page, @NonNull PaginatedNavigator navigator) {
        this.page = page;
        this.navigator = navigator;
    }

    @Override
    public final void showError(@NonNull ApiError apiError) {
        if (navigator.goTo(page)) {
            page.showError(apiError);
        } else {
            onPageErrorNotHandled(apiError);
        }
    }

    @Override
    public final void resetError() {
        // Resets the page without navigating to it.
        page.resetError();
    }

    /**
     * Does nothing by default, so an error is dropped when the navigator refuses the page, unless
     * a subclass overrides this.
     */
    public void onPageErrorNotHandled(@NonNull ApiError apiError) {
    }
}

package com.galrotro.android.error;

import android.support.annotation.NonNull;

import com.galrotro.android.ui.interfaces.Page;
import com.galrotro.android.ui.interfaces.PaginatedNavigator;
import com.galrotro.domain.common.model.error.ApiError;

/**
 * Navigates to the specified page and shows the error there.
 *
 * paginatedNavigator: its current page receives the error if navigating to the page fails.
 */
@SuppressWarnings("WeakerAccess")
public final class PaginatedNavigatorErrorReceiver <T extends Page & ApiErrorReceiver> extends PageSelectingErrorReceiver<T> {
    private final PaginatedNavigator paginatedNavigator;

    public PaginatedNavigatorErrorReceiver(@NonNull T page, @NonNull PaginatedNavigator navigator, @NonNull PaginatedNavigator paginatedNavigator) {
        super(page, navigator);
        this.paginatedNavigator = paginatedNavigator;
    }

    @Override
    public final void onPageErrorNotHandled(@NonNull ApiError apiError) {
        // Reached only when navigator.goTo failed. The error goes to paginatedNavigator's current
        // page, or is dropped if there is none.
        Page page = paginatedNavigator.current();
        // The cast requires that page to also be an ApiErrorReceiver, otherwise ClassCastException
        // is thrown.
        if (page != null) {
            ((ApiErrorReceiver) page).showError(apiError);
        }
    }
}

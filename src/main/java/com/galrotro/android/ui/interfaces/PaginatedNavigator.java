/*
 * Moves between Page objects; each move reports success as a boolean.
 */
package com.galrotro.android.ui.interfaces;

import android.support.annotation.Nullable;

public interface PaginatedNavigator {
    boolean goTo(Page pageToDisplay);
    boolean goForward();
    @Nullable Page current();

    /**
     * A shared navigator that refuses every move, returning false, and always reports no current
     * page.
     */
    PaginatedNavigator NOOP_NAVIGATOR = new PaginatedNavigator() {

        @Override
        public boolean goTo(Page pageToDisplay) {
            return false;
        }

        @Override
        public boolean goForward() {
            return false;
        }

        @Override
        public Page current() {
            return null;
        }
    };
}

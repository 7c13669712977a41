/*
 * Dagger members injector that fills ErrorTextLayout's package-visible logger field from a
 * Provider each time injectMembers is called on an instance.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorTextLayout_MembersInjector implements MembersInjector<ErrorTextLayout> {
    private final Provider<Logger> loggerProvider;

    private ErrorTextLayout_MembersInjector(Provider<Logger> loggerProvider) {
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static factory; the constructor is private, so this is the only way to build the injector.
     */
    public static MembersInjector<ErrorTextLayout> create(Provider<Logger> loggerProvider) {
        return new com.galrotro.android.ui.views.ErrorTextLayout_MembersInjector(loggerProvider);
    }

    @Override
    public void injectMembers(ErrorTextLayout instance) {
        // A null target is rejected with a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.logger = this.loggerProvider.get();
        }
    }
}

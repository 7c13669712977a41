/*
 * Dagger members injector for AccountAuthenticator. Each injectMembers call asks every provider
 * for a value and assigns it directly to the authenticator's package-private @Inject fields. The
 * authenticator's constructor triggers this through the main component, so the fields are set
 * before any account operation runs. Instances come only from create.
 */
package com.galrotro.android.auth;

import com.galrotro.android.contract.Logger;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountAuthenticator_MembersInjector implements MembersInjector<AccountAuthenticator> {
    private final Provider<Logger> loggerProvider;
    private final Provider<GalroTroApiV2> apiProvider;
    private final Provider<AuthLoginController> authLoginControllerProvider;

    /**
     * Sets all three fields from their providers. A null instance fails fast instead of being skipped.
     */
    public final void injectMembers(AccountAuthenticator instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A new get() is issued on every injection, so whether instances are shared is decided
            // by each provider's binding.
            instance.logger = this.loggerProvider.get();
            instance.api = this.apiProvider.get();
            instance.authLoginController = this.authLoginControllerProvider.get();
        }
    }

    /**
     * The asserts only run when assertions are enabled. Otherwise a null provider fails later,
     * inside injectMembers.
     */
    private AccountAuthenticator_MembersInjector(Provider<Logger> loggerProvider, Provider<GalroTroApiV2> apiProvider, Provider<AuthLoginController> authLoginControllerProvider) {
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert authLoginControllerProvider != null;
        this.authLoginControllerProvider = authLoginControllerProvider;
    }

    /**
     * This is the only way to build the injector, since the constructor is private.
     */
    public static MembersInjector<AccountAuthenticator> create(Provider<Logger> loggerProvider, Provider<GalroTroApiV2> apiProvider, Provider<AuthLoginController> authLoginControllerProvider) {
        return new AccountAuthenticator_MembersInjector(loggerProvider, apiProvider, authLoginControllerProvider);
    }
}

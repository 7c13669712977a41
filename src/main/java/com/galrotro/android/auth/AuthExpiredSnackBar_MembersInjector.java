/*
 * Dagger members injector that sets the one authController field of AuthExpiredSnackBar from its
 * provider on each injectMembers call. A null target throws NullPointerException rather than being
 * skipped. Instances come only from create.
 */
package com.galrotro.android.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthExpiredSnackBar_MembersInjector implements MembersInjector<AuthExpiredSnackBar>
{
    private final Provider<AuthController> authControllerProvider;

    public final void injectMembers(AuthExpiredSnackBar instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.authController = authControllerProvider.get();
        }
    }

    private AuthExpiredSnackBar_MembersInjector(Provider<AuthController> authControllerProvider) {
        // This runs only with assertions enabled. Otherwise a null provider fails at the first
        // injection.
        assert authControllerProvider != null;

        this.authControllerProvider = authControllerProvider;
    }

    public static MembersInjector<AuthExpiredSnackBar> create(Provider<AuthController> authControllerProvider) {
        return new AuthExpiredSnackBar_MembersInjector(authControllerProvider);
    }
}

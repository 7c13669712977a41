package com.galrotro.android.auth;

import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.domain.common.model.auth.AuthResponse;

/**
 * General interface for all "login" methods that take in some credentials and attempt to auth
 * with the galrotro servers.
 */
public interface AuthCredentials {

    /**
     * The name that will be part of the android "account" created in the android auth system.
     *
     * @return A name to be associated with the account
     */
    String getAccountName();

    /**
     * This is used to create the android account in the auth system. For credentials based logins,
     * it will probably be the "secret" password. For Facebook login, it would be the facebook auth
     * token, etc.
     *
     * @return The key for the account.
     */
    String getAccountPassword();

    /**
     * Authenticate with the GalroTro servers using the given credentials to obtain an {@link AuthResponse}
     *
     * @param api The API to authenticate against
     * @param authLoginController The sign-in calls (email/password, registration, add-password)
     * @return A container for an accessToken and {@link com.galrotro.api.model.AuthUser} model
     * @throws InvalidCredentialsException if auth is unsuccessful
     */
    AuthResponse authenticate(GalroTroApiV2 api, AuthLoginController authLoginController) throws InvalidCredentialsException;

    /**
     * Thrown to communicate that the credentials are invalid and could not obtain an access token from
     * the galrotro servers.
     */
    final class InvalidCredentialsException extends RuntimeException {

        /**
         * Unchecked. Implementations also use it to wrap network and HTTP failures, so it does not
         * always mean the credentials were wrong.
         */
        public InvalidCredentialsException() {}

        /**
         * The cause tells a network IOException apart from an HTTP error response.
         */
        public InvalidCredentialsException(Throwable cause) {
            super(cause);
        }
    }
}

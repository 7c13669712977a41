/*
 * Mutable builder for Authentication: callers assign the public fields in any order, then call
 * build().
 */
package com.galrotro.android.auth;

import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.model.AuthUser;

public final class AuthenticationBuilder {
    public AuthUser user;
    public AccessToken token;
    public AuthCredentials credentials;
    public boolean newUser;

    public Authentication build() {
        // Each missing reference throws NullPointerException naming that field. This enforces
        // Authentication's non-null fields, while newUser simply defaults to false.
        if (user == null) throw new NullPointerException("user == null");
        if (token == null) throw new NullPointerException("token == null");
        if (credentials == null) throw new NullPointerException("credentials == null");

        return new Authentication(user, token, credentials, newUser);
    }
}

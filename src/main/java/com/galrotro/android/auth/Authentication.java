/*
 * Immutable value grouping an AuthUser, its AccessToken, the AuthCredentials and a new-user flag.
 * The fields are public and final, set once by the constructor; the non-null annotations are not
 * checked here.
 */
package com.galrotro.android.auth;

import android.support.annotation.NonNull;

import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.model.AuthUser;

public final class Authentication {
    @NonNull public final AuthUser user;
    @NonNull public final AccessToken token;
    @NonNull public final AuthCredentials credentials;
    public final boolean isNewUser;

    public Authentication(@NonNull AuthUser user, @NonNull AccessToken token, @NonNull AuthCredentials credentials, boolean isNewUser) {
        this.user = user;
        this.token = token;
        this.credentials = credentials;
        this.isNewUser = isNewUser;
    }
}

package com.galrotro.android.auth;

import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.response.AuthResponse;
import com.galrotro.api.retrofit.HttpErrorException;

import java.io.IOException;

import retrofit2.Response;

/**
 * Models facebook login credentials
 */
public final class AuthCredentialsFacebook implements AuthCredentials {

    public final String token;
    public final String id;

    /**
     * Sole constructor to set auth params
     *
     * @param id the user id associated with the token
     * @param fbToken obtained from facebook auth
     */
    public AuthCredentialsFacebook(String id, String fbToken) {
        this.id = id;
        this.token = fbToken;
    }

    @Override
    public String getAccountName() {
        // Must stay in sync with the "Facebook: " prefix check in
        // AccountAuthenticator.getAuthToken, which parses the id back out.
        return String.format("Facebook: %s", id);
    }

    @Override
    public String getAccountPassword() {
        return token;
    }

    @Override
    public AuthResponse authenticate(GalroTroApiV2 apiV2)
            throws InvalidCredentialsException {

        Response<AuthResponse> response;
        try {
            // Only the token is sent. The id is used solely to build the account name.
            response = apiV2.authenticate(token).execute();
        } catch (IOException e) {
            throw new InvalidCredentialsException(e);
        }

        if (response.isSuccessful()) {
            return response.body();
        } else {
            throw new InvalidCredentialsException(new HttpErrorException(response));
        }
    }

}

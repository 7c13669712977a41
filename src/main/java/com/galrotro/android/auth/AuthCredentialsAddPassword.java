/*
 * Credentials that attach a password to a user who already holds an access token. authenticate
 * sends the token, the email and the wrapped password through a blocking addPassword call and
 * turns any runtime failure into InvalidCredentialsException. The same email and password serve as
 * the Android account name and secret. The class is Parcelable so it can travel in an Intent or a
 * Bundle. writeToParcel and the Parcel constructor must keep the same field order: email, then
 * password, then token.
 */
package com.galrotro.android.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.domain.common.constraint.ProtectedString;
import com.galrotro.domain.common.model.auth.AccessToken;
import com.galrotro.domain.common.model.auth.AuthResponse;

public final class AuthCredentialsAddPassword implements Parcelable, AuthCredentials {

    public final String email;
    public final String password;
    public final AccessToken token;

    public AuthCredentialsAddPassword(String email, String password, AccessToken token) {
        this.email = email;
        this.password = password;
        this.token = token;
    }

    @Override
    public AuthResponse authenticate(GalroTroApiV2 apiV2, AuthLoginController authLoginController)
            throws InvalidCredentialsException {

        try {
            // blockingGet waits for the result on the calling thread, so this must not run on the
            // main thread. The controller's result is cast to AuthResponse.
            return (AuthResponse) authLoginController.addPassword(token, email, new ProtectedString(password)).blockingGet();
        } catch (RuntimeException e) {
            // Wrapping every RuntimeException lets callers such as AccountAuthenticator handle all
            // failures through the one exception type they catch.
            throw new InvalidCredentialsException(e);
        }
    }

    @Override
    public String getAccountName() {
        return email;
    }

    @Override
    public String getAccountPassword() {
        return password;
    }



    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        dest.writeString(this.password);
        // The token is written with flags 0, not the caller's flags. It is read back with
        // AccessToken's class loader.
        dest.writeParcelable(this.token, 0);
    }

    /**
     * The reads must follow the write order exactly; swapping two writeString calls would silently
     * swap the email and the password.
     */
    AuthCredentialsAddPassword(final Parcel in) {
        this.email = in.readString();
        this.password = in.readString();
        this.token = in.readParcelable(AccessToken.class.getClassLoader());
    }

    public static final Parcelable.Creator<AuthCredentialsAddPassword> CREATOR = new Parcelable.Creator<AuthCredentialsAddPassword>() {

        @Override
        public AuthCredentialsAddPassword createFromParcel(Parcel source) {
            return new AuthCredentialsAddPassword(source);
        }

        @Override
        public AuthCredentialsAddPassword[] newArray(int size) {
            return new AuthCredentialsAddPassword[size];
        }
    };

}

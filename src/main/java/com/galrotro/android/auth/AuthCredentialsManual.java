/*
 * Email-and-password sign-in credentials. authenticate waits on loginEmailPassword and keeps only
 * the first element of the returned pair, the AuthResponse. Any runtime failure becomes
 * InvalidCredentialsException. AccountAuthenticator rebuilds this class from an account's name and
 * stored password, so getAccountName and getAccountPassword must return exactly what was stored
 * when the account was made. Parcel writes and reads follow the same order: email, then password.
 */
package com.galrotro.android.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.domain.common.constraint.ProtectedString;
import com.galrotro.domain.common.model.auth.AuthResponse;

public final class AuthCredentialsManual implements Parcelable, AuthCredentials {

    public final String email;
    public final String password;

    public AuthCredentialsManual(String email, String password) {
        this.email = email;
        this.password = password;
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
    public AuthResponse authenticate(GalroTroApiV2 apiV2, AuthLoginController authLoginController)
            throws InvalidCredentialsException {

        try {
            // Blocking request. Any failure of the sign-in surfaces as
            // InvalidCredentialsException.
            return authLoginController.loginEmailPassword(email, new ProtectedString(password)).blockingGet().getFirst();
        } catch (RuntimeException e) {
            // A network error and a rejected password both end up here, so callers cannot tell
            // them apart.
            throw new InvalidCredentialsException(e);
        }
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        dest.writeString(this.password);
    }

    /**
     * The read order mirrors writeToParcel; changing one side without the other swaps the two
     * fields.
     */
    AuthCredentialsManual(final Parcel in) {
        this.email = in.readString();
        this.password = in.readString();
    }

    public static final Parcelable.Creator<AuthCredentialsManual> CREATOR = new Parcelable.Creator<AuthCredentialsManual>() {

        @Override
        public AuthCredentialsManual createFromParcel(Parcel source) {
            return new AuthCredentialsManual(source);
        }

        @Override
        public AuthCredentialsManual[] newArray(int size) {
            return new AuthCredentialsManual[size];
        }
    };

}

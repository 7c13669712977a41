package com.galrotro.android.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.response.AuthResponse;
import com.galrotro.api.retrofit.HttpErrorException;

import java.io.IOException;

import retrofit2.Response;

/**
 * Email/password login. AccountAuthenticator also builds one from a stored account name and
 * password to refresh tokens.
 */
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
    public AuthResponse authenticate(GalroTroApiV2 apiV2)
            throws InvalidCredentialsException {

        Response<AuthResponse> response;
        try {
            // Blocking request. Both an IOException and a non-2xx response surface as
            // InvalidCredentialsException.
            response = apiV2.authenticate(email, password).execute();
        } catch (IOException e) {
            throw new InvalidCredentialsException(e);
        }

        if (response.isSuccessful()) {
            return response.body();
        } else {
            throw new InvalidCredentialsException(new HttpErrorException(response));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        // Write order must match the Parcel constructor: email, then password.
        dest.writeString(this.password);
    }

    /**
     * Only CREATOR uses this to rebuild an instance from a parcel.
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

// Stand-in for the Spotify Android auth library (com.spotify.sdk.android.auth), which no registry here serves: only what the app calls.
package com.spotify.sdk.android.auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** The outcome of a sign-in. The stand-in only ever produces ERROR or EMPTY responses. */
public final class AuthorizationResponse implements Parcelable {
    public enum Type {
        CODE,
        TOKEN,
        ERROR,
        EMPTY,
        UNKNOWN
    }

    private final Type type;
    private final String code;
    private final String error;

    private AuthorizationResponse(Type type, String code, String error) {
        this.type = type;
        this.code = code;
        this.error = error;
    }

    public Type getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    /**
     * Sign-in never succeeds here: a null URI gives EMPTY, and any other URI gives ERROR with the
     * URI's error parameter, or a fixed message when it has none.
     */
    public static AuthorizationResponse fromUri(Uri uri) {
        if (uri == null) {
            return new Builder().setType(Type.EMPTY).build();
        }
        String error = uri.isHierarchical() ? uri.getQueryParameter("error") : null;
        return new Builder()
                .setType(Type.ERROR)
                .setError(error != null ? error : LoginActivity.UNAVAILABLE)
                .build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type.name());
        dest.writeString(code);
        dest.writeString(error);
    }

    public static final Creator<AuthorizationResponse> CREATOR = new Creator<AuthorizationResponse>() {
        @Override
        public AuthorizationResponse createFromParcel(Parcel source) {
            return new AuthorizationResponse(Type.valueOf(source.readString()), source.readString(), source.readString());
        }

        @Override
        public AuthorizationResponse[] newArray(int size) {
            return new AuthorizationResponse[size];
        }
    };

    public static final class Builder {
        private Type type = Type.UNKNOWN;
        private String error;

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setError(String error) {
            this.error = error;
            return this;
        }

        public AuthorizationResponse build() {
            return new AuthorizationResponse(type, null, error);
        }
    }
}

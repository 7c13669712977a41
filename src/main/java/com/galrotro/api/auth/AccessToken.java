/*
 * Wraps an OAuth access token string. It rejects empty input at construction and precomputes a
 * prefixed form, which toString returns. Instances travel between Android components through
 * Parcel, and equals and hashCode compare both stored strings.
 */
package com.galrotro.api.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.util.GalroTroApiUtils;

/**
 * Represents an OAuth access token received from the GalroTro API, that can be used for calls requiring a user context.
 */
public class AccessToken implements Parcelable {

    public final String accessToken;
    private final String authHeaderString;

    /**
     * Reads the fields in the same order writeToParcel writes them, so reordering either side
     * swaps the values. This path skips the emptiness check.
     */
    private AccessToken(Parcel in) {
        accessToken = in.readString();
        authHeaderString = in.readString();
    }

    /**
     * Creates an {@link com.galrotro.api.auth.AccessToken} with a known access token string.
     *
     * @param accessToken a valid access token.
     */
    public AccessToken(String accessToken) {

        // Any string that GalroTroApiUtils.isEmpty accepts is refused with
        // IllegalArgumentException before a field is set.
        if (GalroTroApiUtils.isEmpty(accessToken)) {
            throw new IllegalArgumentException("accessToken cannot be null or empty when creating AccessToken");
        }

        this.accessToken = accessToken;
        // Built once here so toString needs no concatenation; for a token "abc" this holds "token
        // abc".
        this.authHeaderString = "token " + accessToken;
    }

    public final String getAccessTokenString() {
        return accessToken;
    }

    @Override
    public String toString() {
        return authHeaderString;
    }

    public boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (!(o instanceof AccessToken)) {
            result = false;
        } else {
            AccessToken that = (AccessToken) o;

            // authHeaderString is derived from accessToken, so the second comparison can only
            // differ when the fields came in inconsistent through a Parcel.
            if (accessToken != null ? !accessToken.equals(that.accessToken) : that.accessToken != null) {
                result = false;
            } else {
                result = authHeaderString != null ? authHeaderString.equals(that.authHeaderString) : that.authHeaderString == null;
            }
        }

        return result;
    }

    public int hashCode() {
        int result = accessToken != null ? accessToken.hashCode() : 0;
        result = 31 * result + (authHeaderString != null ? authHeaderString.hashCode() : 0);
        return result;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(authHeaderString);
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel through the private
     * constructor.
     */
    public static final Parcelable.Creator<AccessToken> CREATOR = new Parcelable.Creator<AccessToken>() {

        public AccessToken createFromParcel(Parcel in) {
            return new AccessToken(in);
        }

        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };
}

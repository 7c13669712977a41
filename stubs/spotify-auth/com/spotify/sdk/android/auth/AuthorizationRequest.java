// Stand-in for the Spotify Android auth library (com.spotify.sdk.android.auth), which no registry here serves: only what the app calls.
package com.spotify.sdk.android.auth;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/** The scopes and extra parameters of a sign-in request. */
public final class AuthorizationRequest implements Parcelable {
    /**
     * Only the scopes and extra parameters are held and parcelled in this stub, while the
     * library's request also carries the client id, response type and redirect URI, which are set
     * through its builder.
     */
    private final String[] scopes;
    private final Map<String, String> customParams;

    public AuthorizationRequest(String[] scopes, Map<String, String> customParams) {
        this.scopes = scopes == null ? new String[0] : scopes.clone();
        this.customParams = customParams == null ? new HashMap<String, String>() : new HashMap<>(customParams);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(scopes);
        Bundle params = new Bundle();
        for (Map.Entry<String, String> entry : customParams.entrySet()) {
            params.putString(entry.getKey(), entry.getValue());
        }
        dest.writeBundle(params);
    }

    public static final Creator<AuthorizationRequest> CREATOR = new Creator<AuthorizationRequest>() {
        @Override
        public AuthorizationRequest createFromParcel(Parcel source) {
            String[] scopes = source.createStringArray();
            Bundle params = source.readBundle(AuthorizationRequest.class.getClassLoader());
            Map<String, String> customParams = new HashMap<>();
            if (params != null) {
                for (String key : params.keySet()) {
                    customParams.put(key, params.getString(key));
                }
            }
            return new AuthorizationRequest(scopes, customParams);
        }

        @Override
        public AuthorizationRequest[] newArray(int size) {
            return new AuthorizationRequest[size];
        }
    };

    public static final class Builder {
        private final Map<String, String> customParams = new HashMap<>();

        /** The live map of extra parameters; starts empty. */
        public Map<String, String> getCustomParams() {
            return customParams;
        }
    }
}

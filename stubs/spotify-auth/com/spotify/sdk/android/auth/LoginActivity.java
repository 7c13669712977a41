// Stand-in for the Spotify Android auth library (com.spotify.sdk.android.auth), which no registry here serves: only what the app calls.
package com.spotify.sdk.android.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Sign-in screen that cannot sign in: it finishes at once with RESULT_OK and an ERROR response in
 * the EXTRA_AUTH_RESPONSE bundle under "response". It must be declared in the app manifest.
 */
public class LoginActivity extends Activity {
    static final String UNAVAILABLE = "Spotify sign-in is unavailable";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthorizationResponse response = new AuthorizationResponse.Builder()
                .setType(AuthorizationResponse.Type.ERROR)
                .setError(UNAVAILABLE)
                .build();
        Bundle bundle = new Bundle();
        bundle.putParcelable("response", response);
        Intent result = new Intent();
        result.putExtra("EXTRA_AUTH_RESPONSE", bundle);
        setResult(RESULT_OK, result);
        finish();
    }
}

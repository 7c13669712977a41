// Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry here serves: only what the app calls.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/** Groups the requests of one autocomplete session; each instance is a new session. */
public final class AutocompleteSessionToken {
    private final String token;

    private AutocompleteSessionToken(String token) {
        this.token = token;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return token;
    }
}

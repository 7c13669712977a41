// Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry here serves: only what the app calls.
package com.google.android.libraries.places.api.model;

public final class PlaceTypes {
    public static final String ADDRESS = "address";

    private PlaceTypes() {
    }
}

/*
 * Listing option flags, each holding the string sent to the API; toString returns that string
 * rather than the constant name.
 */
package com.galrotro.api.contract;

public enum ListingOptions {
    UNIQUE_PERFORMER("unique-performer"),
    FOR_TRACKED_PERFORMERS("for-tracked-performers");

    public final String apiValue;

    ListingOptions(String apiValue) {
        this.apiValue = apiValue;
    }

    @Override
    public final String toString() {
        return apiValue;
    }
}

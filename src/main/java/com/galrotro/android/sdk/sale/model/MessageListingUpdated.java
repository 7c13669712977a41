/*
 * Listing message subtype with no extra fields; toString prefixes MessageListingUpdated{}.
 */
package com.galrotro.android.sdk.sale.model;

public class MessageListingUpdated extends MessageListing {

    @Override public String toString() {
        return "MessageListingUpdated{}" + super.toString();
    }
}

/*
 * Listing message subtype with no extra fields; toString prefixes MessageListingCreated{}.
 */
package com.galrotro.android.sdk.sale.model;

public class MessageListingCreated extends MessageListing {

    @Override public String toString() {
        return "MessageListingCreated{}" + super.toString();
    }
}

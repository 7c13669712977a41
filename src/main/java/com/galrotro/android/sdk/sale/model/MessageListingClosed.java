/*
 * Listing message subtype with no extra fields; toString prefixes MessageListingClosed{}.
 */
package com.galrotro.android.sdk.sale.model;

public class MessageListingClosed extends MessageListing {

    @Override public String toString() {
        return "MessageListingClosed{}" + super.toString();
    }
}

package com.galrotro.android.sdk.sale.model;

import com.google.gson.annotations.SerializedName;

public abstract class MessageListing {

    /**
     * The ID of the listing that was changed
     */
    @SerializedName("listing_id")
    public String listingId;

    /**
     * Subclasses put their own prefix in front of this output.
     */
    @Override public String toString() {
        return "MessageListing{" +
                "listingId='" + listingId + '\'' +
                '}';
    }
}

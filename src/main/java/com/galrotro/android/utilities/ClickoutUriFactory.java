/*
 * Holds, in public final fields set once by the constructor, the inputs tied to one listing and
 * event: advertising and client ids, an optional ticket count and user id, a
 * TrackingInfoUriTransmogrifier and a Logger. Only the constructor is shown, so the class just
 * carries these values together for the code that reads them.
 */
package com.galrotro.android.utilities;

import android.support.annotation.Nullable;

import com.galrotro.android.analytics.TrackingInfoUriTransmogrifier;
import com.galrotro.android.contract.Logger;
import com.galrotro.api.model.Event;
import com.galrotro.maps.model.listing.Listing;

public class ClickoutUriFactory {

    public static final String TAG = ClickoutUriFactory.class.getSimpleName();

    public final Listing listing;
    public final Event event;
    public final String advertisingId;
    public final String clientId;
    /**
     * numTickets and userId may be null, as the constructor annotations allow.
     */
    public final Integer numTickets;
    public final Integer userId;
    public final TrackingInfoUriTransmogrifier transmogrifier;
    public final Logger log;

    public ClickoutUriFactory(
            Listing listing,
            Event event,
            String advertisingId,
            String clientId,
            @Nullable Integer numTickets,
            @Nullable Integer userId,
            TrackingInfoUriTransmogrifier trackingInfoUriTransmogrifier,
            Logger log) {

        this.listing = listing;
        this.event = event;
        this.advertisingId = advertisingId;
        this.clientId = clientId;
        this.numTickets = numTickets;
        this.userId = userId;
        this.transmogrifier = trackingInfoUriTransmogrifier;
        this.log = log;
    }
}

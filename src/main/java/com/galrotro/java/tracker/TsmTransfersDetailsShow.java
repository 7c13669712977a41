/*
 * Builds the "transfers:details:show" event, which carries one required status. validate throws
 * IllegalStateException when status is null. buildEventProperties sends the status's
 * serializedName together with the schema version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


/**
 *
 * Transfers Details Show Event
 *
 */
public final class TsmTransfersDetailsShow implements TrackerAction {
    public final TsmEnumTransfersStatus status;

    public TsmTransfersDetailsShow(final TsmEnumTransfersStatus status) {
        this.status = status;
    }

    @Override
    public final String getActionName() {
        return "transfers:details:show";
    }

    @Override
    public final void validate() {
        if (status == null) {
            throw new IllegalStateException("Value for status must not be null");
        }
    }

    @Override
    public final Map buildEventProperties() {
        final Map eventProperties = new HashMap();
        
        // Reading serializedName on a null status throws NullPointerException, so status must be
        // non-null here whether or not validate ran.
        eventProperties.put("status", status.serializedName);

        eventProperties.put("schema_version", "1.0.3");

        return eventProperties;
    }
}

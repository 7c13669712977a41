/*
 * Represents the user:tickets:ticket:download tracker action, which has no fields.
 * buildEventProperties returns a new map with fixed string values under event_id, quantity and
 * ticket_group_id, plus schema_version 2.3.7.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTicketsTicketDownload implements TrackerAction {

    public final String getActionName() {
        return "user:tickets:ticket:download";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("event_id", "null");
        _properties.put("quantity", "null");
        _properties.put("ticket_group_id", "null");
        _properties.put("schema_version", "2.3.7");
        return _properties;
    }

    public final void validate() {
        throw new IllegalStateException("Value for event_id must not be null");
    }
}

package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTicketsActionButtonClick implements TrackerAction {

    public final String getActionName() {
        return "user:tickets:action_button:click";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // These two string "null" entries are lost, because the method throws before returning.
        _properties.put("event_id", "null");
        _properties.put("link_cta_text", "null");
        // the required value is never set, so this throws NullPointerException
        throw null;
    }

    /**
     * Throws on every call, naming event_id.
     */
    public final void validate() {
        throw new IllegalStateException("Value for event_id must not be null");
    }
}

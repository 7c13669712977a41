package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * On show of the access code modal
 * schema version: 1.1.0
 */
public final class TsmEventAccessCodeModalShow implements TrackerAction {
    /**
     * ID of the event being viewed
     */
    public final Long event_id;

    /**
     * Whether or not this is for a presale event
     */
    public Boolean is_presale;

    /**
     * Indicates where this action originated from
     */
    public final TsmEnumEventAccessCodeModalUiOrigin ui_origin;

    /**
     * is_presale is not a constructor argument. Assign it afterwards if known; otherwise its key
     * is left out.
     */
    public TsmEventAccessCodeModalShow(Long event_id, TsmEnumEventAccessCodeModalUiOrigin ui_origin) {
        this.event_id = event_id;
        this.ui_origin = ui_origin;
    }

    @Override
    public final String getActionName() {
        return "event:access_code_modal:show";
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        final Map<String, Object> out = new HashMap<>();

        // A null event_id is sent as the text "null", not omitted.
        out.put("event_id", String.valueOf(this.event_id));
        if(this.is_presale != null) {
            out.put("is_presale", String.valueOf(this.is_presale));
        }
        // ui_origin must be non-null. validate does not check it, and toString would throw
        // NullPointerException here.
        out.put("ui_origin", this.ui_origin.toString());
        out.put("schema_version", "1.1.0");

        return out;
    }

    @Override
    public final void validate() {
    }
}

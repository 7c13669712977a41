package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * On selection of a fee option on an event page
 * schema version: 1.3.0
 */
public final class TsmEventFeeSelect implements TrackerAction {
    /**
     * The ID is a unique identifier for each event.  This is passed as a string.
     */
    public final Long event_id;

    /**
     * Indicates where this action originated from
     */
    public TsmEnumEventFeeUiOrigin ui_origin;

    /**
     * The fee option selected by the user.
     */
    public final TsmEnumEventFeeFeeChoice fee_choice;

    /**
     * ui_origin is optional here, unlike most actions, so it is not a constructor argument.
     */
    public TsmEventFeeSelect(Long event_id, TsmEnumEventFeeFeeChoice fee_choice) {
        this.event_id = event_id;
        this.fee_choice = fee_choice;
    }

    @Override
    public final String getActionName() {
        return "event:fee:select";
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        final Map<String, Object> out = new HashMap<>();

        out.put("event_id", String.valueOf(this.event_id));
        // Fixed value sent on every call; no field controls it.
        out.put("fee_default", "hide_fees");
        // fee_choice must be non-null, or toString throws NullPointerException.
        out.put("fee_choice", this.fee_choice.toString());
        if(this.ui_origin != null) {
            out.put("ui_origin", this.ui_origin.toString());
        }
        out.put("schema_version", "1.3.0");

        return out;
    }

    @Override
    public final void validate() {
    }
}

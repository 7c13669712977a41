/*
 * Builds the property map for choosing a performer from search in the ingestions flow:
 * performer_id always, performer_name when set, plus constant ticket_type "barcode" and
 * schema_version "1.0.4".
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the selection event that originates from the performer search feature in the ingestions flow.
 */
public final class TsmIngestionsPerformerSearchSelect implements TrackerAction {

    public String performer_name;

    public final Long performer_id;

    public TsmIngestionsPerformerSearchSelect(Long performer_id) {
        this.performer_id = performer_id;
    }

    @Override
    public final String getActionName() {
        return "ingestions:performer:search:select";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        Map result = new HashMap();

        // A null performer_id produces the text "null", since validate accepts every value.
        result.put("performer_id", String.valueOf(this.performer_id));
        if (null != performer_name) {
            result.put("performer_name", this.performer_name);
        }
        result.put("ticket_type", "barcode");

        result.put("schema_version", "1.0.4");
        return result;
    }
}

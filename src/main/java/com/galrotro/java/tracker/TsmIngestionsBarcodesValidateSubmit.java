/*
 * Builds the property map for submitting barcodes for validation: event_id is required and always
 * written, the event title, performer and ticket location fields are written only when set, and
 * ticket_type "barcode" and schema_version "1.0.2" are constant.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the Barcodes validation submission event.
 */
public final class TsmIngestionsBarcodesValidateSubmit implements TrackerAction {

    public String event_title;
    public Long performer_id;
    public String performer_name;
    public Long quantity;
    public String row;
    public String section;

    public final Long event_id;

    public TsmIngestionsBarcodesValidateSubmit(Long event_id) {
        this.event_id = event_id;
    }

    @Override
    public final String getActionName() {
        return "ingestions:barcodes:validate:submit";
    }

    /**
     * Empty body, so no field values are rejected before the map is built.
     */
    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        Map result = new HashMap();

        // A null event_id is written as "null", not omitted.
        result.put("event_id", String.valueOf(this.event_id));
        if (null != event_title) {
            result.put("event_title", this.event_title);
        }
        if (null != performer_id) {
            result.put("performer_id", String.valueOf(this.performer_id));
        }
        if (null != performer_name) {
            result.put("performer_name", this.performer_name);
        }
        if (null != quantity) {
            // A quantity of 2 becomes "2"; row and section are stored exactly as given.
            result.put("quantity", String.valueOf(this.quantity));
        }
        if (null != row) {
            result.put("row", this.row);
        }
        if (null != section) {
            result.put("section", this.section);
        }
        result.put("ticket_type", "barcode");

        result.put("schema_version", "1.0.2");
        return result;
    }
}

/*
 * Builds the property map for a successful barcode validation: event_id is always written, the
 * optional event title, performer and ticket location fields only when non-null, and ticket_type
 * "barcode" and schema_version "1.0.2" on every call.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the success of the validation step in the Barcodes ingestion flow.
 */
public final class TsmIngestionsBarcodesValidateSuccess implements TrackerAction {

    public String event_title;
    public Long performer_id;
    public String performer_name;
    public Long quantity;
    public String row;
    public String section;

    public final Long event_id;

    public TsmIngestionsBarcodesValidateSuccess(Long event_id) {
        this.event_id = event_id;
    }

    @Override
    public final String getActionName() {
        return "ingestions:barcodes:validate:success";
    }

    /**
     * Empty body, so any combination of field values is accepted.
     */
    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        Map result = new HashMap();

        // Written unconditionally; a null event_id appears as the text "null".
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
        // A quantity of 3 is stored as "3"; a null quantity adds no key.
        if (null != quantity) {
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

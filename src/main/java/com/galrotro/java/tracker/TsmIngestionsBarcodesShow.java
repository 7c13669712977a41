/*
 * Builds the property map for the load of the barcode upload screen. Only event_id is required;
 * event title, performer and ticket location fields are optional and skipped when null.
 * ticket_type is the constant "barcode" and schema_version is "1.0.2"; the three barcode validate
 * actions use the same keys, the error one adding error_message.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the load moment of the Barcodes upload flow.
 */
public final class TsmIngestionsBarcodesShow implements TrackerAction {

    public String event_title;
    public Long performer_id;
    public String performer_name;
    public Long quantity;
    public String row;
    public String section;

    public final Long event_id;

    public TsmIngestionsBarcodesShow(Long event_id) {
        this.event_id = event_id;
    }

    @Override
    public final String getActionName() {
        return "ingestions:barcodes:show";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        Map result = new HashMap();

        // Always written; a null event_id becomes the text "null" rather than being left out.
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
        // quantity is a Long, so a value of 4 is stored as "4".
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

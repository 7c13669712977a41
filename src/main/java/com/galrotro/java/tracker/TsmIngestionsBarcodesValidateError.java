/*
 * Builds the property map for a failed barcode validation step. It carries the same optional event
 * and ticket fields as the other barcode actions plus a required error_message. validate throws
 * IllegalStateException when error_message is null, but buildEventProperties does not invoke it,
 * so validate must run first to keep a null message out of the map.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


/**
 * Represents the error that occurs during validation of the ingestions flow.
 */
public final class TsmIngestionsBarcodesValidateError implements TrackerAction {

    public String event_title;
    public Long performer_id;
    public String performer_name;
    public Long quantity;
    public String row;
    public String section;

    public final String error_message;
    public final Long event_id;

    /**
     * Arguments are error_message then event_id.
     */
    public TsmIngestionsBarcodesValidateError(String error_message, Long event_id) {
        this.error_message = error_message;
        this.event_id = event_id;
    }

    @Override
    public final String getActionName() {
        return "ingestions:barcodes:validate:error";
    }

    @Override
    public final void validate() {
        // event_id is not checked here; only the message is.
        if (null == error_message) {
            throw new IllegalStateException("Value for error_message must not be null");
        }
    }

    @Override
    public final Map buildEventProperties() {
        Map result = new HashMap();

        // If validate was skipped, a null message is stored as the four-character text "null"
        // instead of failing.
        result.put("error_message", String.valueOf(this.error_message));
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

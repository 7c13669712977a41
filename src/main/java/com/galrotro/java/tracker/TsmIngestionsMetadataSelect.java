/*
 * Builds the property map for a metadata selection in the ingestions flow. Only performer_id is
 * required; performer_name, quantity, row, section and total_events are written only when
 * non-null, with ticket_type "barcode" and schema_version "1.0.2" constant. Unlike in the
 * events-show action, total_events is optional here.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the selection of metadata in the ingestions flow.
 */
public final class TsmIngestionsMetadataSelect implements TrackerAction {

    public String performer_name;
    public Long quantity;
    public String row;
    public String section;
    public Long total_events;

    public final Long performer_id;

    public TsmIngestionsMetadataSelect(Long performer_id) {
        this.performer_id = performer_id;
    }

    @Override
    public final String getActionName() {
        return "ingestions:metadata:select";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        Map result = new HashMap();

        // Always written; null becomes the text "null".
        result.put("performer_id", String.valueOf(this.performer_id));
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

        if (null != total_events) {
            // total_events 37 would be stored as "37"; leaving it null drops the key entirely.
            result.put("total_events", String.valueOf(this.total_events));
        }

        result.put("schema_version", "1.0.2");
        return result;
    }
}

/*
 * Builds the property map for the summary screen of the ingestions flow with the same keys as the
 * metadata-select action: required performer_id; optional performer_name, quantity, row, section
 * and total_events; constant ticket_type "barcode" and schema_version "1.0.2".
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the load moment of the summary screen in the ingestions flow.
 */
public final class TsmIngestionsSummaryShow implements TrackerAction {

    public String performer_name;
    public Long quantity;
    public String row;
    public String section;
    public Long total_events;

    public final Long performer_id;

    public TsmIngestionsSummaryShow(Long performer_id) {
        this.performer_id = performer_id;
    }

    @Override
    public final String getActionName() {
        return "ingestions:summary:show";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        Map result = new HashMap();

        // Always written; a null performer_id becomes the text "null".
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
        // Optional here, unlike the events-show action where total_events is always written.
        if (null != total_events) {
            result.put("total_events", String.valueOf(this.total_events));
        }

        result.put("schema_version", "1.0.2");
        return result;
    }
}

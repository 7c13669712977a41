/*
 * Emits a constant map for the start of an upload: ticket_type "barcode" and schema_version
 * "2.1.2", with no fields and nothing to validate.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a upload start event.
 */
public final class TsmIngestionsUploadStart implements TrackerAction {

    public TsmIngestionsUploadStart() {
    }

    @Override
    public final String getActionName() {
        return "ingestions:upload:start";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        Map result = new HashMap();

        result.put("ticket_type", "barcode");

        result.put("schema_version", "2.1.2");
        return result;
    }
}

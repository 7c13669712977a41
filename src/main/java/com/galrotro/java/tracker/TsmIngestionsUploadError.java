/*
 * Builds the property map for an upload failure from a required error message and numeric error
 * code, tagged with schema_version "2.1.2"; unlike the upload-start action it has no ticket_type.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents an upload error event.
 */
public final class TsmIngestionsUploadError implements TrackerAction {

    public final Long error_code;
    public final String error_message;

    /**
     * Arguments are error_message then error_code, the reverse of the field declarations.
     */
    public TsmIngestionsUploadError(String error_message, Long error_code) {
        this.error_code = error_code;
        this.error_message = error_message;
    }

    @Override
    public final String getActionName() {
        return "ingestions:upload:error";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        Map result = new HashMap();

        result.put("error_code", String.valueOf(this.error_code));
        // Stored as is: a null message becomes a null map value, which HashMap accepts, whereas a
        // null error_code becomes "null".
        result.put("error_message", this.error_message);

        result.put("schema_version", "2.1.2");
        return result;
    }
}

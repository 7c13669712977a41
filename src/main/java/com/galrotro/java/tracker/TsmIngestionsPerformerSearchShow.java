/*
 * Emits a fixed map for the performer search screen: no fields, only ticket_type "barcode" and
 * schema_version "1.0.4", with the same content on every call.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the search for a performer in the ingestions flow.
 */
public final class TsmIngestionsPerformerSearchShow implements TrackerAction {

    public TsmIngestionsPerformerSearchShow() {
    }

    @Override
    public final String getActionName() {
        return "ingestions:performer:search:show";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        // A new map on each call, so changing one result does not affect later ones.
        Map result = new HashMap();

        result.put("ticket_type", "barcode");

        result.put("schema_version", "1.0.4");
        return result;
    }
}

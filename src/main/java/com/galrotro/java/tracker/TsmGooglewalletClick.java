/*
 * Builds the property map for a click on a Google Wallet element: display_type and event_id are
 * required and always written, ui_origin is optional, and schema_version "1.0.0" is added last.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a click on a Google Wallet element.
 */
public final class TsmGooglewalletClick implements TrackerAction {

    public final TsmEnumGooglewalletDisplayType display_type;
    public final Long event_id;
    public TsmEnumGooglewalletUiOrigin ui_origin;

    public TsmGooglewalletClick(TsmEnumGooglewalletDisplayType display_type, Long event_id) {
        this.display_type = display_type;
        this.event_id = event_id;
    }

    @Override
    public final String getActionName() {
        return "googlewallet:click";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        Map result = new HashMap();

        // Reads display_type without a check, so an instance built with a null display type throws
        // NullPointerException here; validate checks nothing.
        result.put("display_type", this.display_type.serializedName);
        result.put("event_id", String.valueOf(this.event_id));
        if (null != ui_origin) {
            result.put("ui_origin", this.ui_origin.serializedName);
        }

        result.put("schema_version", "1.0.0");
        return result;
    }
}

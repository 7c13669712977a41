/*
 * Builds the "trust_signal:show" event. The UI origin and trust signal are fixed at construction
 * and must be non-null, because buildEventProperties reads their serializedName and validate
 * checks nothing. page_view_id is an optional public field, sent only when non-null.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Trust Signal Show Event
 *
 */
public final class TsmTrustSignalShow implements TrackerAction {
    public final TsmEnumTrustSignalUiOrigin ui_origin;
    public final TsmEnumTrustSignalTrustSignal trust_signal;

    public TsmTrustSignalShow(
      final TsmEnumTrustSignalUiOrigin ui_origin,
      final TsmEnumTrustSignalTrustSignal trust_signal) {
        this.ui_origin = ui_origin;
        this.trust_signal = trust_signal;
    }

    @Override
    public final String getActionName() {
        return "trust_signal:show";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        final Map eventProperties = new HashMap();
        
        eventProperties.put("ui_origin", ui_origin.serializedName);

        eventProperties.put("trust_signal", trust_signal.serializedName);

        if (page_view_id != null) {
            // The page view id string is stored as given, with no conversion.
            eventProperties.put("page_view_id", page_view_id);
        }

        eventProperties.put("schema_version", "1.0.2");

        return eventProperties;
    }

    public String page_view_id;
 }

/*
 * Builds the "trust_signal:learn_more:tap" event. The UI origin is a private constant, so every
 * instance reports the same origin, and only the trust signal comes from the caller. validate
 * accepts every instance, but buildEventProperties needs a non-null trust signal to read its
 * serializedName.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Trust Signal Learn More Tap Event
 *
 */
public final class TsmTrustSignalLearnMoreTap implements TrackerAction {
    private static final String ui_origin = "performer";

    public final TsmEnumTrustSignalLearnMoreTrustSignal trust_signal;

    public TsmTrustSignalLearnMoreTap(final TsmEnumTrustSignalLearnMoreTrustSignal trust_signal) {
        this.trust_signal = trust_signal;
    }

    @Override
    public final String getActionName() {
        return "trust_signal:learn_more:tap";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        final Map eventProperties = new HashMap();
        
        eventProperties.put("ui_origin", String.valueOf(ui_origin));

        eventProperties.put("trust_signal", trust_signal.serializedName);

        eventProperties.put("schema_version", "1.0.2");

        return eventProperties;
    }
}

/*
 * Builds the "trust_signal:dismiss" event from a UI origin and a trust signal, both fixed at
 * construction. validate accepts every instance, but buildEventProperties reads serializedName on
 * both values, so each must be non-null or the build throws NullPointerException.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Trust Signal Dismiss Event
 *
 */
public final class TsmTrustSignalDismiss implements TrackerAction {
    public final TsmEnumTrustSignalUiOrigin ui_origin;
    public final TsmEnumTrustSignalTrustSignal trust_signal;

    public TsmTrustSignalDismiss(
      final TsmEnumTrustSignalUiOrigin ui_origin,
      final TsmEnumTrustSignalTrustSignal trust_signal) {
        this.ui_origin = ui_origin;
        this.trust_signal = trust_signal;
    }

    @Override
    public final String getActionName() {
        return "trust_signal:dismiss";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        final Map eventProperties = new HashMap();
        
        eventProperties.put("ui_origin", ui_origin.serializedName);

        eventProperties.put("trust_signal", trust_signal.serializedName);

        eventProperties.put("schema_version", "1.0.2");

        return eventProperties;
    }
}

package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Use when something in the modal is dismissed by the user.
 * </p>
 */
public final class TsmModalDismiss implements TrackerAction {

    @Override
    public final String getActionName() {
        return "modal:dismiss";
    }

    /**
     * <p>
     * Canonical user interface origin for events and their properties.<br>This value determines how the OMOP model determines the &#039;ui&#039; grouping and the &#039;ui_sub_type&#039; property on a given event.
     * </p>
     */
    public TsmEnumModalUiOrigin ui_origin;

    @Override
    public final void validate() {}

    @Override
    public final Map buildEventProperties() {
        Map eventProperties = new HashMap<>();
        // modal_type is always "exit_confirmation"; no field lets a caller send another type.
        eventProperties.put("modal_type", "exit_confirmation");
        if (ui_origin != null) {
            // Sends the enum's serializedName rather than its Java constant name; a null ui_origin
            // leaves the key out.
            eventProperties.put("ui_origin", ui_origin.serializedName);
        }
        eventProperties.put("schema_version", "1.2.13");
        return eventProperties;
    }
}

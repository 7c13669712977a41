package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A user has clicked on help assistance button.
 */
public final class TsmUserHelpClick implements TrackerAction {

    /**
     * NOTE: This is an optional property. Set to `null` if you don't want
     * to assign a value.
     *
     * The type of the assistance help requested
     * <p/>
     * Type: {@code TsmEnumUserHelpHelpType}
     */
    public TsmEnumUserHelpHelpType help_type;

    /**
     * The UI element from which the event originated
     *
     * Type: {@code TsmEnumUserHelpUiOrigin}
     */
    public final TsmEnumUserHelpUiOrigin ui_origin;

    /**
     * ui_origin is the only constructor argument. help_type is optional and is set afterwards on
     * its public field.
     */
    public TsmUserHelpClick(
            TsmEnumUserHelpUiOrigin ui_origin) {
        this.ui_origin = ui_origin;
    }

    @Override
    public final String getActionName() {
        return "user:help:click";
    }

    @Override
    public final void validate() {

    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> eventProperties = new HashMap<String, Object>();

        // validate() checks nothing, so a null ui_origin throws NullPointerException here.
        eventProperties.put("ui_origin", ui_origin.serializedName);

        // When help_type is null the key is left out of the map, not sent with a null value.
        if (help_type != null) eventProperties.put("help_type", help_type.serializedName);

        eventProperties.put("schema_version", "1.3.0");

        return eventProperties;
    }
}

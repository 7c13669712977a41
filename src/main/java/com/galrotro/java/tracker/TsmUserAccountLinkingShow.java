/*
 * Builds the "user:account_linking:show" event, whose properties match the click event's apart
 * from the action name. The prompt type is fixed at construction. display_value and
 * prompt_style_type are optional strings, sent only when non-null. The UI origin is always
 * "my_tickets". validate accepts every instance, so the prompt type must be non-null before
 * building.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * User Account Linking Show Event
 *
 */
public final class TsmUserAccountLinkingShow implements TrackerAction {
    public final TsmEnumUserAccountLinkingPromptType prompt_type;

    public TsmUserAccountLinkingShow(final TsmEnumUserAccountLinkingPromptType prompt_type) {
        this.prompt_type = prompt_type;
    }

    @Override
    public final String getActionName() {
        return "user:account_linking:show";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        final Map eventProperties = new HashMap();
        
        if (display_value != null) {
            eventProperties.put("display_value", display_value);
        }

        if (prompt_style_type != null) {
            eventProperties.put("prompt_style_type", prompt_style_type);
        }

        eventProperties.put("prompt_type", prompt_type.serializedName);

        eventProperties.put("ui_origin", "my_tickets");

        eventProperties.put("schema_version", "1.0.6");

        return eventProperties;
    }

    public String display_value;

    public String prompt_style_type;
 }

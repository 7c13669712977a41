/*
 * Builds the "user:account_linking:success" event, whose properties match the error event's apart
 * from the action name: the prompt type's serializedName, the fixed origin "event_tickets" and the
 * schema version. validate checks nothing, so a null prompt type surfaces as NullPointerException
 * in buildEventProperties.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * User Account Linking Success Event
 *
 */
public final class TsmUserAccountLinkingSuccess implements TrackerAction {
    public final TsmEnumUserAccountLinkingPromptType prompt_type;

    public TsmUserAccountLinkingSuccess(final TsmEnumUserAccountLinkingPromptType prompt_type) {
        this.prompt_type = prompt_type;
    }

    @Override
    public final String getActionName() {
        return "user:account_linking:success";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        final Map eventProperties = new HashMap();
        
        eventProperties.put("prompt_type", prompt_type.serializedName);

        eventProperties.put("ui_origin", "event_tickets");

        eventProperties.put("schema_version", "1.0.5");

        return eventProperties;
    }
}

package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A user has selected a help assistance contacting option.
 */
public final class TsmUserHelpContactSelect implements TrackerAction {

    /**
     * NOTE: This is an optional property. Set to `null` if you don't want
     * to assign a value.
     *
     * The type of contact option selected
     * <p/>
     * Type: {@code TsmEnumUserHelpContactContactType}
     */
    public TsmEnumUserHelpContactContactType contact_type;

    /**
     * True if there is a call contact option
     * <p/>
     * Type: bool
     */
    public final Boolean has_call_option;

    /**
     * True if there is an email contact option
     * <p/>
     * Type: bool
     */
    public final Boolean has_email_option;

    /**
     * True if there is a chat contact option
     * <p/>
     * Type: bool
     */
    public final Boolean has_chat_option;

    /**
     * The UI element from which the event originated
     *
     * Type: {@code TsmEnumUserHelpContactUiOrigin}
     */
    public final TsmEnumUserHelpContactUiOrigin ui_origin;

    /**
     * The arguments come in the order chat, call, email, which differs from the field order.
     * Callers passing booleans by position must follow this order.
     */
    public TsmUserHelpContactSelect(
            TsmEnumUserHelpContactUiOrigin ui_origin,
            Boolean has_chat_option,
            Boolean has_call_option,
            Boolean has_email_option) {
        this.ui_origin = ui_origin;
        this.has_chat_option = has_chat_option;
        this.has_call_option = has_call_option;
        this.has_email_option = has_email_option;
    }

    @Override
    public final String getActionName() {
        return "user:help:contact:select";
    }

    @Override
    public final void validate() {

    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> eventProperties = new HashMap<String, Object>();

        // validate() checks nothing, so a null ui_origin throws NullPointerException here.
        eventProperties.put("ui_origin", ui_origin.serializedName);

        if (contact_type != null) eventProperties.put("contact_type", contact_type.serializedName);

        // Each flag is sent as a string. True gives "true", and a null Boolean gives the text
        // "null" instead of being left out.
        eventProperties.put("has_chat_option", String.valueOf(has_chat_option));

        eventProperties.put("has_call_option", String.valueOf(has_call_option));

        eventProperties.put("has_email_option", String.valueOf(has_email_option));

        eventProperties.put("schema_version", "1.1.1");

        return eventProperties;
    }
}

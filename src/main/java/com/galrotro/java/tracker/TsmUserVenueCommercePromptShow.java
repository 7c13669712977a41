package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * User is seeing venue commerce prompt
 */
public final class TsmUserVenueCommercePromptShow implements TrackerAction {
    /**
     * Domain slug of the event
     */
    public final String domain_slug;

    /**
     * Unique identifier for the event
     */
    public final Long event_id;

    /**
     * UI origin of the prompt
     */
    public final TsmEnumUserVenueCommercePromptUiOrigin ui_origin;

    /**
     *
     * @param domain_slug Domain slug of the event
     * @param event_id Unique identifier for the event
     * @param ui_origin UI origin of the prompt
     */
    public TsmUserVenueCommercePromptShow(
        @NotNull String domain_slug,
        @NotNull Long event_id,
        @NotNull TsmEnumUserVenueCommercePromptUiOrigin ui_origin) {

        // Fields are stored as given. Null arguments are rejected only when validate() is called.
        this.domain_slug = domain_slug;
        this.event_id = event_id;
        this.ui_origin = ui_origin;
    }

    /**
     * Checks run in field order, so the message names the first null field found.
     */
    @Override
    public void validate() throws IllegalStateException {
        if (domain_slug == null) throw new IllegalStateException("Value for domain_slug must not be null");
        if (event_id == null) throw new IllegalStateException("Value for event_id must not be null");
        if (ui_origin == null) throw new IllegalStateException("Value for ui_origin must not be null");
    }
    @Override
    @NotNull
    public String getActionName() {
        return "user:venue_commerce:prompt:show";
    }

    /**
     * Call validate() first. A null ui_origin throws NullPointerException, while a null
     * domain_slug or event_id becomes the string "null".
     */
    @Override
    @NotNull
    public Map buildEventProperties() throws IllegalArgumentException {
        HashMap<String,Object> properties = new HashMap<>();
        properties.put("domain_slug",String.valueOf(domain_slug));
        properties.put("event_id",String.valueOf(event_id));
        properties.put("ui_origin",ui_origin.toString());
        // Separate from the click event's version, which is 1.0.4.
        properties.put("schema_version","1.0.2");
        return properties;
    }
}

package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * User is interacting with venue commerce prompt
 */
public final class TsmUserVenueCommercePromptClick implements TrackerAction {
    /**
     * Domain slug of the event
     */
    public final String domain_slug;

    /**
     * Unique identifier for the event
     */
    public final Long event_id;

    /**
     * The type of item a user is interested in
     */
    public final TsmEnumUserVenueCommercePromptItemType item_type;

    /**
     * UI origin of the prompt
     */
    public final TsmEnumUserVenueCommercePromptUiOrigin ui_origin;

    /**
     *
     * @param domain_slug Domain slug of the event
     * @param event_id Unique identifier for the event
     * @param item_type The type of item a user is interested in
     * @param ui_origin UI origin of the prompt
     */
    public TsmUserVenueCommercePromptClick(
        @NotNull String domain_slug,
        @NotNull Long event_id,
        @NotNull TsmEnumUserVenueCommercePromptItemType item_type,
        @NotNull TsmEnumUserVenueCommercePromptUiOrigin ui_origin) {

        // Fields are stored as given. Null arguments are rejected only when validate() is called.
        this.domain_slug = domain_slug;
        this.event_id = event_id;
        this.item_type = item_type;
        this.ui_origin = ui_origin;
    }

    /**
     * Checks run in field order, so the message names the first null field found.
     */
    @Override
    public void validate() throws IllegalStateException {
        if (domain_slug == null) throw new IllegalStateException("Value for domain_slug must not be null");
        if (event_id == null) throw new IllegalStateException("Value for event_id must not be null");
        if (item_type == null) throw new IllegalStateException("Value for item_type must not be null");
        if (ui_origin == null) throw new IllegalStateException("Value for ui_origin must not be null");
    }
    @Override
    @NotNull
    public String getActionName() {
        return "user:venue_commerce:prompt:click";
    }

    /**
     * Call validate() first. A null item_type or ui_origin throws NullPointerException at
     * toString(), while a null domain_slug or event_id becomes the string "null". An event_id of
     * 42 is sent as "42".
     */
    @Override
    @NotNull
    public Map buildEventProperties() throws IllegalArgumentException {
        HashMap<String,Object> properties = new HashMap<>();
        properties.put("domain_slug",String.valueOf(domain_slug));
        properties.put("event_id",String.valueOf(event_id));
        properties.put("item_type",item_type.toString());
        properties.put("ui_origin",ui_origin.toString());
        // Each event carries its own schema version, and the show event sends 1.0.2.
        properties.put("schema_version","1.0.4");
        return properties;
    }
}

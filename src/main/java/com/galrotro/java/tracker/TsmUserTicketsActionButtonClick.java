/*
 * Represents the user:tickets:action_button:click tracker action. The constructor fixes the
 * required event_id and link_cta_text, while domain_slug and ui_origin are optional and assigned
 * afterwards. validate checks only the two required values, and buildEventProperties omits unset
 * optional values and adds no schema_version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTicketsActionButtonClick implements TrackerAction {
    /**
     * Optional and mutable; while null it is left out of the map.
     */
    public String domain_slug;
    public final Long event_id;
    public final String link_cta_text;
    public TsmEnumUserTicketsActionButtonUiOrigin ui_origin;

    public TsmUserTicketsActionButtonClick(
            Long event_id,
            String link_cta_text
    ) {
        this.event_id = event_id;
        this.link_cta_text = link_cta_text;
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        // Required values are sent as they are; optional ones only when set.
        Map<String, Object> properties = new HashMap<>();
        if (this.domain_slug != null) {
            properties.put("domain_slug", this.domain_slug);
        }
        // event_id is sent as text, e.g. 1234L becomes "1234"; link_cta_text is stored as given,
        // so without validate a null would become a null map value.
        properties.put("event_id", String.valueOf(this.event_id));
        properties.put("link_cta_text", this.link_cta_text);
        if (this.ui_origin != null) {
            properties.put("ui_origin", this.ui_origin.serializedName);
        }
        return properties;
    }

    @Override
    public final String getActionName() {
        return "user:tickets:action_button:click";
    }

    @Override
    public final void validate() {
        // Checks run in this order, so when both values are null the message names event_id.
        if (this.event_id == null) {
            throw new IllegalStateException("Value for event_id must not be null");
        }
        if (this.link_cta_text == null) {
            throw new IllegalStateException("Value for link_cta_text must not be null");
        }
    }
}

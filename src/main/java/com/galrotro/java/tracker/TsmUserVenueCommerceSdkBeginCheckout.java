/*
 * Carries a begin-checkout tracker event made only of three values fixed at construction. validate
 * rejects a null in any of them. buildEventProperties always emits all three keys, with event_id
 * as decimal text and ui_origin as its serialized name.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserVenueCommerceSdkBeginCheckout implements TrackerAction {
    public final String domain_slug;
    public final Long event_id;
    public final TsmEnumUserVenueCommerceSdkUiOrigin ui_origin;

    public TsmUserVenueCommerceSdkBeginCheckout(
            String domain_slug,
            Long event_id,
            TsmEnumUserVenueCommerceSdkUiOrigin ui_origin
    ) {
        this.domain_slug = domain_slug;
        this.event_id = event_id;
        this.ui_origin = ui_origin;
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        // Required values are sent as they are; optional ones only when set.
        Map<String, Object> properties = new HashMap<>();
        properties.put("domain_slug", this.domain_slug);
        // A Long of 1234 is sent as "1234". Calling this before validate on a null event_id would
        // send "null".
        properties.put("event_id", String.valueOf(this.event_id));
        // This throws NullPointerException when ui_origin is null, which is why validate should
        // come first.
        properties.put("ui_origin", this.ui_origin.serializedName);
        return properties;
    }

    @Override
    public final String getActionName() {
        return "user:venue_commerce:sdk:begin_checkout";
    }

    @Override
    public final void validate() {
        if (this.domain_slug == null) {
            throw new IllegalStateException("Value for domain_slug must not be null");
        }
        if (this.event_id == null) {
            throw new IllegalStateException("Value for event_id must not be null");
        }
        if (this.ui_origin == null) {
            throw new IllegalStateException("Value for ui_origin must not be null");
        }
    }
}

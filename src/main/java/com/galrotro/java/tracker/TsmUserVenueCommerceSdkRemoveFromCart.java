/*
 * Carries a remove-from-cart tracker event, field-for-field the same as the add-to-cart one. Four
 * required values are fixed by the constructor, and the optional item details are public fields.
 * validate rejects nulls among the required four. buildEventProperties must follow it, since
 * ui_origin is read without a null check and numeric values are converted to strings.
 */
package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public final class TsmUserVenueCommerceSdkRemoveFromCart implements TrackerAction {
    public final String domain_slug;
    public final Long event_id;
    public String item_category;
    public final String item_id;
    public String item_name;
    public BigDecimal price;
    /**
     * Optional count of units removed; null leaves the quantity key out, while 3L is sent as "3".
     */
    public Long quantity;
    public final TsmEnumUserVenueCommerceSdkUiOrigin ui_origin;
    public String variant;

    public TsmUserVenueCommerceSdkRemoveFromCart(
            String domain_slug,
            Long event_id,
            String item_id,
            TsmEnumUserVenueCommerceSdkUiOrigin ui_origin
    ) {
        this.domain_slug = domain_slug;
        this.event_id = event_id;
        this.item_id = item_id;
        this.ui_origin = ui_origin;
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        // Required values are sent as they are; optional ones only when set.
        Map<String, Object> properties = new HashMap<>();
        properties.put("domain_slug", this.domain_slug);
        // Sent as text via String.valueOf, so 99L becomes "99"; a null here would turn into the
        // literal "null".
        properties.put("event_id", String.valueOf(this.event_id));
        if (this.item_category != null) {
            properties.put("item_category", this.item_category);
        }
        properties.put("item_id", this.item_id);
        if (this.item_name != null) {
            properties.put("item_name", this.item_name);
        }
        if (this.price != null) {
            properties.put("price", String.valueOf(this.price));
        }
        if (this.quantity != null) {
            properties.put("quantity", String.valueOf(this.quantity));
        }
        // serializedName is what reaches the map, not the enum constant's name.
        properties.put("ui_origin", this.ui_origin.serializedName);
        if (this.variant != null) {
            properties.put("variant", this.variant);
        }
        return properties;
    }

    @Override
    public final String getActionName() {
        return "user:venue_commerce:sdk:remove_from_cart";
    }

    @Override
    public final void validate() {
        if (this.domain_slug == null) {
            throw new IllegalStateException("Value for domain_slug must not be null");
        }
        if (this.event_id == null) {
            throw new IllegalStateException("Value for event_id must not be null");
        }
        if (this.item_id == null) {
            throw new IllegalStateException("Value for item_id must not be null");
        }
        if (this.ui_origin == null) {
            throw new IllegalStateException("Value for ui_origin must not be null");
        }
    }
}

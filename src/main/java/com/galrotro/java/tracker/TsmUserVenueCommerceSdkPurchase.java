/*
 * Carries a purchase tracker event. domain_slug, event_id, order_id and ui_origin are fixed at
 * construction, and the amounts and quantity are optional public fields. validate checks only the
 * four fixed values. buildEventProperties converts every number to text and omits unset amounts.
 * No relation between discount, tax, tip and total is checked, so each is sent exactly as set.
 */
package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public final class TsmUserVenueCommerceSdkPurchase implements TrackerAction {
    /**
     * The monetary fields are BigDecimal, so exact decimal scale is kept when they are turned into
     * text.
     */
    public BigDecimal discount_amount;
    public final String domain_slug;
    public final Long event_id;
    public final String order_id;
    public Long quantity;
    public BigDecimal tax;
    public BigDecimal tip_amount;
    public BigDecimal total_price;
    public final TsmEnumUserVenueCommerceSdkUiOrigin ui_origin;

    public TsmUserVenueCommerceSdkPurchase(
            String domain_slug,
            Long event_id,
            String order_id,
            TsmEnumUserVenueCommerceSdkUiOrigin ui_origin
    ) {
        this.domain_slug = domain_slug;
        this.event_id = event_id;
        this.order_id = order_id;
        this.ui_origin = ui_origin;
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        // Required values are sent as they are; optional ones only when set.
        Map<String, Object> properties = new HashMap<>();
        if (this.discount_amount != null) {
            // With discount_amount set to 5.00 the map gets "5.00". Leaving it null drops the key
            // rather than sending zero.
            properties.put("discount_amount", String.valueOf(this.discount_amount));
        }
        properties.put("domain_slug", this.domain_slug);
        properties.put("event_id", String.valueOf(this.event_id));
        // order_id is required, so it is put unconditionally, with no String conversion since it
        // is already text.
        properties.put("order_id", this.order_id);
        if (this.quantity != null) {
            properties.put("quantity", String.valueOf(this.quantity));
        }
        if (this.tax != null) {
            properties.put("tax", String.valueOf(this.tax));
        }
        if (this.tip_amount != null) {
            properties.put("tip_amount", String.valueOf(this.tip_amount));
        }
        if (this.total_price != null) {
            properties.put("total_price", String.valueOf(this.total_price));
        }
        // This dereferences ui_origin; a null value throws here unless validate ran first and
        // rejected it.
        properties.put("ui_origin", this.ui_origin.serializedName);
        return properties;
    }

    @Override
    public final String getActionName() {
        return "user:venue_commerce:sdk:purchase";
    }

    @Override
    public final void validate() {
        if (this.domain_slug == null) {
            throw new IllegalStateException("Value for domain_slug must not be null");
        }
        if (this.event_id == null) {
            throw new IllegalStateException("Value for event_id must not be null");
        }
        if (this.order_id == null) {
            throw new IllegalStateException("Value for order_id must not be null");
        }
        if (this.ui_origin == null) {
            throw new IllegalStateException("Value for ui_origin must not be null");
        }
    }
}

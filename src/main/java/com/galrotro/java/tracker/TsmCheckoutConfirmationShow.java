/*
 * Builds the property map for the "checkout:confirmation:show" tracker action from nine
 * constructor values and two optional flags. buildEventProperties turns every value into text with
 * String.valueOf, adds each optional flag only when it has been assigned, and stamps
 * schema_version "1.1.1". validate accepts any instance whose quantity is set, so the other
 * constructor values may be null and then travel as the text "null".
 */
package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:confirmation:show", sent when the checkout confirmation screen opens.
 */
public final class TsmCheckoutConfirmationShow implements TrackerAction {

    /**
     * Nine values are fixed at construction. has_seat_info and has_price_types are optional and
     * are left out when null.
     */
    public final Long quantity;
    public final BigDecimal total_price;
    public final BigDecimal price_per_ticket;
    public final String listing_id;
    public final Long event_id;
    public final String _event_taxonomy_name;
    public final Long click_id;
    public final String delivery_method;
    public final String market_name;
    /**
     * Public and mutable: assign it before buildEventProperties, which reads the current value on
     * each call.
     */
    public Boolean has_seat_info;
    public Boolean has_price_types;

    /**
     * Stores the arguments without checks; a null is kept here and only a null quantity is later
     * rejected, by validate.
     */
    public TsmCheckoutConfirmationShow(Long quantity, BigDecimal total_price, BigDecimal price_per_ticket, String listing_id,
            Long event_id, String _event_taxonomy_name, Long click_id, String delivery_method, String market_name) {
        this.quantity = quantity;
        this.total_price = total_price;
        this.price_per_ticket = price_per_ticket;
        this.listing_id = listing_id;
        this.event_id = event_id;
        this._event_taxonomy_name = _event_taxonomy_name;
        this.click_id = click_id;
        this.delivery_method = delivery_method;
        this.market_name = market_name;
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        // A new HashMap on each call, so callers get independent maps with no fixed key order.
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("quantity", String.valueOf(this.quantity));
        // String.valueOf on a BigDecimal gives its toString form, so new BigDecimal("12.50") is
        // sent as "12.50" with its scale kept.
        map.put("total_price", String.valueOf(this.total_price));
        map.put("price_per_ticket", String.valueOf(this.price_per_ticket));
        map.put("listing_id", String.valueOf(this.listing_id));
        map.put("event_id", String.valueOf(this.event_id));
        map.put("_event_taxonomy_name", String.valueOf(this._event_taxonomy_name));
        map.put("click_id", String.valueOf(this.click_id));
        map.put("delivery_method", String.valueOf(this.delivery_method));
        map.put("market_name", String.valueOf(this.market_name));

        if (this.has_seat_info != null) {
            map.put("has_seat_info", String.valueOf(this.has_seat_info));
        }

        if (this.has_price_types != null) {
            map.put("has_price_types", String.valueOf(this.has_price_types));
        }
        // Put after all other keys and independent of the field values, so every map carries it.
        map.put("schema_version", "1.1.1");
        return map;
    }

    @Override
    public void validate() {
        if (quantity == null) {
            throw new IllegalStateException("Value for quantity must not be null");
        }
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "checkout:confirmation:show";

}

/*
 * Builds the property map for the "checkout:start" tracker action. Constructor values go through
 * String.valueOf, so a null Boolean is written as "null" rather than dropped. Of the four public
 * fields, the enums contribute serializedName and has_view_from_seat its "true" or "false" text.
 * validate requires checkout_api_version, a field assigned after construction, and checks nothing
 * else; the map has no schema_version key.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:start". The six constructor values are always sent; the public fields are sent only when set.
 */
public final class TsmCheckoutStart implements TrackerAction {

    /**
     * click_id is final here and is always written, as "null" when the constructor got null.
     */
    public final Long click_id;
    public final Boolean has_map;
    public final Boolean has_notes;
    public final Boolean is_open_event;
    public final Boolean market_apple_pay_eligible;
    public final Long quantity;
    /**
     * Required by validate, though buildEventProperties omits it while null.
     */
    public TsmEnumCheckoutCheckoutApiVersion checkout_api_version;
    public TsmEnumCheckoutListingsDisplayOrientation listings_display_orientation;
    public Boolean has_view_from_seat;
    public TsmEnumCheckoutSortType sort_type;

    /**
     * Stores the six arguments without checks.
     */
    public TsmCheckoutStart(final Long click_id, final Boolean has_map, final Boolean has_notes, final Boolean is_open_event, final Boolean market_apple_pay_eligible, final Long quantity) {
        this.click_id = click_id;
        this.has_map = has_map;
        this.has_notes = has_notes;
        this.is_open_event = is_open_event;
        this.market_apple_pay_eligible = market_apple_pay_eligible;
        this.quantity = quantity;
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("click_id", String.valueOf(click_id));
        map.put("has_map", String.valueOf(has_map));
        map.put("has_notes", String.valueOf(has_notes));
        map.put("is_open_event", String.valueOf(is_open_event));
        map.put("market_apple_pay_eligible", String.valueOf(market_apple_pay_eligible));
        // A quantity of 2 is sent as "2".
        map.put("quantity", String.valueOf(quantity));
        if (checkout_api_version != null) {
            map.put("checkout_api_version", checkout_api_version.serializedName);
        }
        if (listings_display_orientation != null) {
            map.put("listings_display_orientation", listings_display_orientation.serializedName);
        }
        if (has_view_from_seat != null) {
            map.put("has_view_from_seat", String.valueOf(has_view_from_seat));
        }
        if (sort_type != null) {
            map.put("sort_type", sort_type.serializedName);
        }
        return map;
    }

    @Override
    public void validate() {
        // A null quantity or click_id passes; only the api version is checked.
        if (checkout_api_version == null) {
            throw new IllegalStateException("Value for checkout_api_version must not be null");
        }
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "checkout:start";

}

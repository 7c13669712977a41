/*
 * Builds the property map for the "checkout:summary:show" tracker action and stamps schema_version
 * "4.1.2". The constructor values go through String.valueOf every call, while the ten public
 * fields appear only when assigned, promocode_type through serializedName. validate requires
 * event_id, a constructor value, so an instance built with a null event_id fails validation even
 * though buildEventProperties would still write a key for it.
 */
package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:summary:show". The twelve constructor values are always sent (a null one as "null"); the public fields only when set.
 */
public final class TsmCheckoutSummaryShow implements TrackerAction {

    /**
     * The only value validate checks.
     */
    public final Long event_id;
    public final Boolean has_map;
    public final Boolean has_notes;
    /**
     * has_saved_payment is a constructor value and so is always written.
     */
    public final Boolean has_saved_payment;
    public final Boolean is_eticket;
    public final Boolean is_ga;
    public final String listing_id;
    public final Boolean market_apple_pay_eligible;
    public final String market_name;
    public final Long quantity;
    public final BigDecimal total_price;
    public final Boolean user_apple_pay_eligible;
    public Long click_id;
    public String promocode_id;
    /**
     * Declared with TsmEnumCheckoutSummaryPromocodeType, a distinct type from
     * TsmEnumCheckoutPromocodeType used by other actions, so the values are not interchangeable.
     */
    public TsmEnumCheckoutSummaryPromocodeType promocode_type;
    /**
     * delivery_method is optional here and left out while null.
     */
    public String delivery_method;
    public Boolean has_seat_info;
    public Boolean has_price_types;
    public Boolean has_deal_score;
    public Boolean market_google_pay_eligible;
    public Boolean user_google_pay_eligible;
    public Boolean has_view_from_seat;

    /**
     * Stores the twelve arguments unchecked, in the order of the final fields.
     */
    public TsmCheckoutSummaryShow(final Long event_id, final Boolean has_map, final Boolean has_notes, final Boolean has_saved_payment, final Boolean is_eticket, final Boolean is_ga, final String listing_id, final Boolean market_apple_pay_eligible, final String market_name, final Long quantity, final BigDecimal total_price, final Boolean user_apple_pay_eligible) {
        this.event_id = event_id;
        this.has_map = has_map;
        this.has_notes = has_notes;
        this.has_saved_payment = has_saved_payment;
        this.is_eticket = is_eticket;
        this.is_ga = is_ga;
        this.listing_id = listing_id;
        this.market_apple_pay_eligible = market_apple_pay_eligible;
        this.market_name = market_name;
        this.quantity = quantity;
        this.total_price = total_price;
        this.user_apple_pay_eligible = user_apple_pay_eligible;
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        // New map per call; optional fields assigned after construction are read at call time.
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("event_id", String.valueOf(event_id));
        map.put("has_map", String.valueOf(has_map));
        map.put("has_notes", String.valueOf(has_notes));
        map.put("has_saved_payment", String.valueOf(has_saved_payment));
        map.put("is_eticket", String.valueOf(is_eticket));
        map.put("is_ga", String.valueOf(is_ga));
        map.put("listing_id", String.valueOf(listing_id));
        map.put("market_apple_pay_eligible", String.valueOf(market_apple_pay_eligible));
        map.put("market_name", String.valueOf(market_name));
        // A quantity of 2 becomes "2"; total_price keeps its scale, so 90.00 becomes "90.00".
        map.put("quantity", String.valueOf(quantity));
        map.put("total_price", String.valueOf(total_price));
        map.put("user_apple_pay_eligible", String.valueOf(user_apple_pay_eligible));
        if (click_id != null) {
            // click_id is optional here and absent while null.
            map.put("click_id", String.valueOf(click_id));
        }
        if (promocode_id != null) {
            map.put("promocode_id", String.valueOf(promocode_id));
        }
        if (promocode_type != null) {
            // Writes the enum's serializedName, not its constant name.
            map.put("promocode_type", promocode_type.serializedName);
        }
        if (delivery_method != null) {
            map.put("delivery_method", String.valueOf(delivery_method));
        }
        if (has_seat_info != null) {
            map.put("has_seat_info", String.valueOf(has_seat_info));
        }
        if (has_price_types != null) {
            map.put("has_price_types", String.valueOf(has_price_types));
        }
        if (has_deal_score != null) {
            map.put("has_deal_score", String.valueOf(has_deal_score));
        }
        if (market_google_pay_eligible != null) {
            map.put("market_google_pay_eligible", String.valueOf(market_google_pay_eligible));
        }
        if (user_google_pay_eligible != null) {
            map.put("user_google_pay_eligible", String.valueOf(user_google_pay_eligible));
        }
        if (has_view_from_seat != null) {
            // has_view_from_seat becomes "true" or "false" when set, and is absent otherwise.
            map.put("has_view_from_seat", String.valueOf(has_view_from_seat));
        }
        // Written last, and no other key shares this name, so it is present whatever the other
        // fields hold.
        map.put("schema_version", "4.1.2");
        return map;
    }

    @Override
    public void validate() {
        // has_map, listing_id and the other constructor values may be null and still pass.
        if (event_id == null) {
            throw new IllegalStateException("Value for event_id must not be null");
        }
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    /**
     * The name getActionName returns for every instance.
     */
    private static final String ACTION_NAME = "checkout:summary:show";

}

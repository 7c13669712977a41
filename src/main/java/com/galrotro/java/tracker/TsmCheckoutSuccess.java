/*
 * Builds the property map for the "checkout:success" tracker action. Eleven values are fixed by
 * the constructor and written on every call; twenty-six public fields are each written only when
 * non-null, enums through serializedName. validate requires checkout_api_version, which only field
 * assignment can supply, and the map carries no schema_version key. The six-argument constructor
 * takes its values in a different order from the main one and forwards them into their proper
 * slots.
 */
package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:success". The constructor values are always sent (a null one as "null"); the public fields only when set.
 */
public final class TsmCheckoutSuccess implements TrackerAction {

    public final String delivery_method;
    public final Long event_id;
    public final Boolean has_map;
    public final Boolean has_notes;
    public final Boolean is_ga;
    public final String listing_id;
    public final Boolean market_apple_pay_eligible;
    public final String market_name;
    public final String order_id;
    public final Boolean user_apple_pay_eligible;
    public final String purchase_id;
    /**
     * Required by validate; buildEventProperties leaves it out while null.
     */
    public TsmEnumCheckoutCheckoutApiVersion checkout_api_version;
    public Long click_id;
    public String event_title;
    public String event_type;
    public TsmEnumCheckoutFeeChoice fee_choice;
    public Boolean has_deal_score;
    public Boolean has_price_types;
    public Boolean has_seat_info;
    public String payment_method_token;
    public TsmEnumCheckoutPaymentType payment_type;
    public Long performer_id;
    public String performer_name;
    public String performer_type;
    public BigDecimal price_per_ticket;
    public String promocode_id;
    public TsmEnumCheckoutPromocodeType promocode_type;
    /**
     * quantity and total_price are optional here, so an unset value leaves the key out instead of
     * writing "null".
     */
    public Long quantity;
    public BigDecimal total_price;
    public TsmEnumCheckoutSortType sort_type;
    public TsmEnumCheckoutViewType view_type;
    public Long venue_config_id;
    /**
     * venue_id and venue_config_id are separate optional Longs, each written in decimal when set.
     */
    public Long venue_id;
    public String venue_name;
    public Boolean market_google_pay_eligible;
    public Boolean user_google_pay_eligible;
    public TsmEnumCheckoutListingsDisplayOrientation listings_display_orientation;

    /**
     * Stores the eleven arguments without checks; validate does not look at any of them.
     */
    public TsmCheckoutSuccess(final String delivery_method, final Long event_id, final Boolean has_map, final Boolean has_notes, final Boolean is_ga, final String listing_id, final Boolean market_apple_pay_eligible, final String market_name, final String order_id, final Boolean user_apple_pay_eligible, final String purchase_id) {
        this.delivery_method = delivery_method;
        this.event_id = event_id;
        this.has_map = has_map;
        this.has_notes = has_notes;
        this.is_ga = is_ga;
        this.listing_id = listing_id;
        this.market_apple_pay_eligible = market_apple_pay_eligible;
        this.market_name = market_name;
        this.order_id = order_id;
        this.user_apple_pay_eligible = user_apple_pay_eligible;
        this.purchase_id = purchase_id;
    }

    /** Without the listing flags; they are sent as "null". */
    public TsmCheckoutSuccess(final String listing_id, final Long event_id, final String purchase_id, final String order_id, final String market_name, final String delivery_method) {
        // Reorders into the main constructor: with arguments ("L1", 5L, "P1", "O1", "M", "D"),
        // delivery_method becomes "D", listing_id "L1", purchase_id "P1", order_id "O1",
        // market_name "M", and the five flags are null.
        this(delivery_method, event_id, null, null, null, listing_id, null, market_name, order_id, null, purchase_id);
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        // Fresh map per call, reflecting field values at the time of the call.
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("delivery_method", String.valueOf(delivery_method));
        map.put("event_id", String.valueOf(event_id));
        // Boolean values become "true" or "false"; a flag left null by the shorter constructor
        // becomes "null".
        map.put("has_map", String.valueOf(has_map));
        map.put("has_notes", String.valueOf(has_notes));
        map.put("is_ga", String.valueOf(is_ga));
        map.put("listing_id", String.valueOf(listing_id));
        map.put("market_apple_pay_eligible", String.valueOf(market_apple_pay_eligible));
        map.put("market_name", String.valueOf(market_name));
        map.put("order_id", String.valueOf(order_id));
        map.put("user_apple_pay_eligible", String.valueOf(user_apple_pay_eligible));
        map.put("purchase_id", String.valueOf(purchase_id));
        if (checkout_api_version != null) {
            map.put("checkout_api_version", checkout_api_version.serializedName);
        }
        if (click_id != null) {
            map.put("click_id", String.valueOf(click_id));
        }
        if (event_title != null) {
            // Each optional String is written unchanged, since String.valueOf on a non-null String
            // returns the same text.
            map.put("event_title", String.valueOf(event_title));
        }
        if (event_type != null) {
            map.put("event_type", String.valueOf(event_type));
        }
        if (fee_choice != null) {
            // fee_choice goes out as its serializedName, so HIDE_FEES is sent as "hide_fees".
            map.put("fee_choice", fee_choice.serializedName);
        }
        if (has_deal_score != null) {
            map.put("has_deal_score", String.valueOf(has_deal_score));
        }
        if (has_price_types != null) {
            map.put("has_price_types", String.valueOf(has_price_types));
        }
        if (has_seat_info != null) {
            map.put("has_seat_info", String.valueOf(has_seat_info));
        }
        if (payment_method_token != null) {
            // payment_method_token and payment_type are independent optional keys; either can
            // appear without the other.
            map.put("payment_method_token", String.valueOf(payment_method_token));
        }
        if (payment_type != null) {
            map.put("payment_type", payment_type.serializedName);
        }
        if (performer_id != null) {
            // A performer_id of 123 is written as "123".
            map.put("performer_id", String.valueOf(performer_id));
        }
        if (performer_name != null) {
            map.put("performer_name", String.valueOf(performer_name));
        }
        if (performer_type != null) {
            map.put("performer_type", String.valueOf(performer_type));
        }
        if (price_per_ticket != null) {
            // price_per_ticket keeps its BigDecimal scale, so 30.00 becomes "30.00".
            map.put("price_per_ticket", String.valueOf(price_per_ticket));
        }
        if (promocode_id != null) {
            map.put("promocode_id", String.valueOf(promocode_id));
        }
        // promocode_id and promocode_type are independent: either can appear without the other.
        if (promocode_type != null) {
            map.put("promocode_type", promocode_type.serializedName);
        }
        if (quantity != null) {
            map.put("quantity", String.valueOf(quantity));
        }
        if (total_price != null) {
            map.put("total_price", String.valueOf(total_price));
        }
        if (sort_type != null) {
            map.put("sort_type", sort_type.serializedName);
        }
        if (view_type != null) {
            map.put("view_type", view_type.serializedName);
        }
        if (venue_config_id != null) {
            map.put("venue_config_id", String.valueOf(venue_config_id));
        }
        if (venue_id != null) {
            map.put("venue_id", String.valueOf(venue_id));
        }
        if (venue_name != null) {
            map.put("venue_name", String.valueOf(venue_name));
        }
        if (market_google_pay_eligible != null) {
            // market_google_pay_eligible and user_google_pay_eligible are optional, unlike
            // market_apple_pay_eligible and user_apple_pay_eligible, which are always written; an
            // unset one leaves its key out.
            map.put("market_google_pay_eligible", String.valueOf(market_google_pay_eligible));
        }
        if (user_google_pay_eligible != null) {
            map.put("user_google_pay_eligible", String.valueOf(user_google_pay_eligible));
        }
        if (listings_display_orientation != null) {
            map.put("listings_display_orientation", listings_display_orientation.serializedName);
        }
        return map;
    }

    @Override
    public void validate() {
        // Only the api version is checked; a null order_id or purchase_id passes.
        if (checkout_api_version == null) {
            throw new IllegalStateException("Value for checkout_api_version must not be null");
        }
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    /**
     * The name getActionName returns for every instance.
     */
    private static final String ACTION_NAME = "checkout:success";

}

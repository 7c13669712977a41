package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/** User clicks checkout button for one or more listings in the listing drop up. */
public final class TsmEventListingCheckout implements TrackerAction {
    /**
     * The UI origin of the checkout.
     */
    public TsmEnumEventListingUiOrigin ui_origin;

    /**
     * The dq score of the listing.
     */
    public final BigDecimal dq;

    /**
     * The unique identifier for the event.
     */
    public final Long event_id;

    /**
     * Does this event have a map.
     */
    public final Boolean has_map;

    /**
     * Does this event have notes.
     */
    public final Boolean has_notes;

    /**
     * Whether the listing has E-Ticket.
     */
    public final Boolean is_eticket;

    /**
     * Whether the listing is a General Admission listing.
     */
    public final Boolean is_ga;

    /**
     * Unique ID of the listing.
     */
    public final String listing_id;

    /**
     * Whether the listing can be purchased using Apple Pay.
     */
    public final Boolean market_apple_pay_eligible;

    /**
     * The market name of the listing.
     */
    public final String market_name;

    /**
     * Price per ticket of the listing.
     */
    public final BigDecimal price_per_ticket;

    /**
     * Is this listing receiving a promocode.
     */
    public final Boolean promocode_eligible;

    /**
     * Quantity of the listing.
     */
    public final Long quantity;

    /**
     * Whether the user can pay with Apple Pay.
     */
    public final Boolean user_apple_pay_eligible;

    public Long click_id;

    public Boolean is_verified;

    public Boolean has_deal_score;

    public Boolean has_saved_payment;

    public Boolean has_view_from_seat;

    public TsmEnumEventListingListingsDisplayOrientation listings_display_orientation;

    public TsmEnumEventListingBestDealOrLowestPriceListing best_deal_or_lowest_price_listing;

    /**
     * Without user_apple_pay_eligible, which is then sent as "false".
     */
    public TsmEventListingCheckout(
            final BigDecimal dq,
            final Long event_id,
            final Boolean has_map,
            final Boolean has_notes,
            final Boolean is_eticket,
            final Boolean is_ga,
            final String listing_id,
            final Boolean market_apple_pay_eligible,
            final String market_name,
            final BigDecimal price_per_ticket,
            final Boolean promocode_eligible,
            final Long quantity
    ) {
        this(dq, event_id, has_map, has_notes, is_eticket, is_ga, listing_id, market_apple_pay_eligible, market_name,
                price_per_ticket, promocode_eligible, quantity, Boolean.FALSE);
    }

    /**
     * ui_origin and the fields below user_apple_pay_eligible are not parameters; assign the public
     * fields after construction. They are left out of the map while null.
     */
    public TsmEventListingCheckout(
            final BigDecimal dq,
            final Long event_id,
            final Boolean has_map,
            final Boolean has_notes,
            final Boolean is_eticket,
            final Boolean is_ga,
            final String listing_id,
            final Boolean market_apple_pay_eligible,
            final String market_name,
            final BigDecimal price_per_ticket,
            final Boolean promocode_eligible,
            final Long quantity,
            final Boolean user_apple_pay_eligible
    ) {
        this.dq = dq;
        this.event_id = event_id;
        this.has_map = has_map;
        this.has_notes = has_notes;
        this.is_eticket = is_eticket;
        this.is_ga = is_ga;
        this.listing_id = listing_id;
        this.market_apple_pay_eligible = market_apple_pay_eligible;
        this.market_name = market_name;
        this.price_per_ticket = price_per_ticket;
        this.promocode_eligible = promocode_eligible;
        this.quantity = quantity;
        this.user_apple_pay_eligible = user_apple_pay_eligible;
    }

    /**
     * Every unchecked wrapper passes through String.valueOf, so a null has_map is sent as "null".
     * BigDecimal values use toString, so new BigDecimal("1E+3") is sent as "1E+3", not "1000".
     * HashMap keeps no put order.
     */
    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        if (ui_origin != null) {
            properties.put("ui_origin", ui_origin.serializedName);
        }
        properties.put("dq", String.valueOf(dq));
        properties.put("event_id", String.valueOf(event_id));
        properties.put("has_map", String.valueOf(has_map));
        properties.put("has_notes", String.valueOf(has_notes));
        properties.put("is_eticket", String.valueOf(is_eticket));
        properties.put("is_ga", String.valueOf(is_ga));
        properties.put("listing_id", String.valueOf(listing_id));
        properties.put("market_apple_pay_eligible", String.valueOf(market_apple_pay_eligible));
        properties.put("market_name", String.valueOf(market_name));
        properties.put("price_per_ticket", String.valueOf(price_per_ticket));
        properties.put("promocode_eligible", String.valueOf(promocode_eligible));
        properties.put("quantity", String.valueOf(quantity));
        properties.put("user_apple_pay_eligible", String.valueOf(user_apple_pay_eligible));
        if (click_id != null) {
            properties.put("click_id", String.valueOf(click_id));
        }
        if (is_verified != null) {
            properties.put("is_verified", String.valueOf(is_verified));
        }
        if (has_deal_score != null) {
            properties.put("has_deal_score", String.valueOf(has_deal_score));
        }
        if (has_saved_payment != null) {
            properties.put("has_saved_payment", String.valueOf(has_saved_payment));
        }
        if (has_view_from_seat != null) {
            properties.put("has_view_from_seat", String.valueOf(has_view_from_seat));
        }
        if (listings_display_orientation != null) {
            properties.put("listings_display_orientation", listings_display_orientation.serializedName);
        }
        if (best_deal_or_lowest_price_listing != null) {
            properties.put("best_deal_or_lowest_price_listing", best_deal_or_lowest_price_listing.serializedName);
        }
        properties.put("schema_version", "4.11.2");

        return properties;
    }

    @Override
    public final String getActionName() {
        return "event:listing:checkout";
    }

    /**
     * Only these four are required. The other Boolean and Long fields may stay null and reach the
     * map as "null".
     */
    @Override
    public final void validate() {
        if (dq == null) {
            throw new IllegalStateException("Value for dq must not be null");
        }
        if (listing_id == null) {
            throw new IllegalStateException("Value for listing_id must not be null");
        }
        if (market_name == null) {
            throw new IllegalStateException("Value for market_name must not be null");
        }
        if (price_per_ticket == null) {
            throw new IllegalStateException("Value for price_per_ticket must not be null");
        }
    }
}

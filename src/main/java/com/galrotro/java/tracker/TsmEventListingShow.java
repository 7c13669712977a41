package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/** Listing selected. */
public final class TsmEventListingShow implements TrackerAction {
    /**
     * The fee choice for the listing.
     */
    public TsmEnumEventListingFeeChoice fee_choice;

    /**
     * Whether the listing has verified messaging.
     */
    public Boolean has_verified_messaging;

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
     * Whether the listing has a view from the seat.
     */
    public final Boolean has_view_from_seat;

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
     * Is this listing receiving a promocode.
     */
    public final Boolean promocode_eligible;

    /**
     * Quantity of the listing.
     */
    public final Long quantity;

    /**
     * The total price of the listing.
     */
    public final BigDecimal total_price;

    /**
     * The inventory type of the listing.
     */
    public final TsmEnumEventListingInventoryType inventory_type;

    /**
     * Whether the user can pay with Apple Pay.
     */
    public final Boolean user_apple_pay_eligible;

    /**
     * Whether the listing has seat info.
     */
    public Boolean has_seat_info;

    /**
     * The page the listing was shown on.
     */
    public String view_type;

    /**
     * Seat features used on the screen.
     */
    public BigDecimal num_seat_features;

    /**
     * Images used on the screen.
     */
    public BigDecimal num_images;

    /**
     * Videos used on the screen.
     */
    public BigDecimal num_videos;

    /**
     * Whether the listing is eligible for marquee.
     */
    public Boolean is_marquee_eligible;

    /**
     * Whether the listing is currently being boosted.
     */
    public Boolean is_marquee_active;

    /**
     * The price presented as the strikethrough price.
     */
    public BigDecimal strikethrough_price;

    /**
     * Market insights for the listing.
     */
    public TsmEnumEventListingMarketIntel market_intel;

    /**
     * Without inventory_type and user_apple_pay_eligible, which are then sent as "default" and
     * "false".
     */
    public TsmEventListingShow(
            final BigDecimal dq,
            final Long event_id,
            final Boolean has_map,
            final Boolean has_notes,
            final Boolean has_view_from_seat,
            final Boolean is_eticket,
            final Boolean is_ga,
            final String listing_id,
            final Boolean market_apple_pay_eligible,
            final String market_name,
            final Boolean promocode_eligible,
            final Long quantity,
            final BigDecimal total_price
    ) {
        this(dq, event_id, has_map, has_notes, has_view_from_seat, TsmEnumEventListingInventoryType.DEFAULT, is_eticket,
                is_ga, listing_id, market_apple_pay_eligible, market_name, promocode_eligible, quantity, total_price,
                Boolean.FALSE);
    }

    /**
     * Only the fifteen final fields come through the constructor. fee_choice,
     * has_verified_messaging, market_intel, the num_ counts, the marquee flags and
     * strikethrough_price, has_seat_info and view_type are public fields set later.
     */
    public TsmEventListingShow(
            final BigDecimal dq,
            final Long event_id,
            final Boolean has_map,
            final Boolean has_notes,
            final Boolean has_view_from_seat,
            final TsmEnumEventListingInventoryType inventory_type,
            final Boolean is_eticket,
            final Boolean is_ga,
            final String listing_id,
            final Boolean market_apple_pay_eligible,
            final String market_name,
            final Boolean promocode_eligible,
            final Long quantity,
            final BigDecimal total_price,
            final Boolean user_apple_pay_eligible
    ) {
        this.dq = dq;
        this.event_id = event_id;
        this.has_map = has_map;
        this.has_notes = has_notes;
        this.has_view_from_seat = has_view_from_seat;
        this.is_eticket = is_eticket;
        this.is_ga = is_ga;
        this.listing_id = listing_id;
        this.market_apple_pay_eligible = market_apple_pay_eligible;
        this.market_name = market_name;
        this.promocode_eligible = promocode_eligible;
        this.quantity = quantity;
        this.total_price = total_price;
        this.inventory_type = inventory_type;
        this.user_apple_pay_eligible = user_apple_pay_eligible;
    }

    /**
     * Optional fields are left out while null. Unchecked required wrappers such as has_map or
     * quantity are sent as "null" when null. Run validate first.
     */
    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        properties.put("dq", String.valueOf(dq));
        properties.put("event_id", String.valueOf(event_id));
        // Sends the enum's serializedName, not its Java name().
        if (fee_choice != null) {
            properties.put("fee_choice", fee_choice.serializedName);
        }
        properties.put("has_map", String.valueOf(has_map));
        properties.put("has_notes", String.valueOf(has_notes));
        if (has_verified_messaging != null) {
            properties.put("has_verified_messaging", String.valueOf(has_verified_messaging));
        }
        properties.put("has_view_from_seat", String.valueOf(has_view_from_seat));
        properties.put("inventory_type", inventory_type.serializedName);
        properties.put("is_eticket", String.valueOf(is_eticket));
        properties.put("is_ga", String.valueOf(is_ga));
        properties.put("listing_id", String.valueOf(listing_id));
        properties.put("market_apple_pay_eligible", String.valueOf(market_apple_pay_eligible));
        if (market_intel != null) {
            properties.put("market_intel", market_intel.serializedName);
        }
        properties.put("market_name", String.valueOf(market_name));
        properties.put("promocode_eligible", String.valueOf(promocode_eligible));
        properties.put("quantity", String.valueOf(quantity));
        properties.put("total_price", String.valueOf(total_price));
        properties.put("user_apple_pay_eligible", String.valueOf(user_apple_pay_eligible));
        if (has_seat_info != null) {
            properties.put("has_seat_info", String.valueOf(has_seat_info));
        }
        if (view_type != null) {
            properties.put("view_type", view_type);
        }
        // The counts are BigDecimal, so scale shows: BigDecimal.valueOf(3) is sent as "3", but new
        // BigDecimal("3.0") as "3.0".
        if (num_images != null) {
            properties.put("num_images", String.valueOf(num_images));
        }
        if (num_videos != null) {
            properties.put("num_videos", String.valueOf(num_videos));
        }
        if (num_seat_features != null) {
            properties.put("num_seat_features", String.valueOf(num_seat_features));
        }
        if (is_marquee_eligible != null) {
            properties.put("is_marquee_eligible", String.valueOf(is_marquee_eligible));
        }
        if (is_marquee_active != null) {
            properties.put("is_marquee_active", String.valueOf(is_marquee_active));
        }
        // toString keeps trailing zeros, so 12.50 is sent as "12.50".
        if (strikethrough_price != null) {
            properties.put("strikethrough_price", String.valueOf(strikethrough_price));
        }
        properties.put("schema_version", "6.16.0");

        return properties;
    }

    @Override
    public final String getActionName() {
        return "event:listing:show";
    }

    /**
     * event_id, quantity and the Boolean flags are not checked here.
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
        if (total_price == null) {
            throw new IllegalStateException("Value for total_price must not be null");
        }
    }
}

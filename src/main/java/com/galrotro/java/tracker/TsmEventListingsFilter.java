/*
 * Builds the property map for a listings-filter tracking event. The constructor fixes four
 * required values, and callers may set the public mutable fields afterwards. buildEventProperties
 * turns all of these into string key/value pairs, and getActionName supplies the matching action
 * name. validate rejects only a null filter_type, and buildEventProperties never calls it, so
 * whether validate runs first is up to the caller.
 */
package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracks when a user applies a filter.
 */
final public class TsmEventListingsFilter implements TrackerAction {

    public final Boolean applied_from_collection;
    public final Long event_id;
    public final TsmEnumEventListingsFilterType filter_type;
    public final TsmEnumEventListingsUiOrigin ui_origin;
    /**
     * Optional fields stay null unless set after construction, and a null one is left out of the
     * map rather than sent as "null".
     */
    public String access_code;
    public TsmEnumEventListingsDeliveryMethod delivery_method;
    public TsmEnumEventListingsFeeChoice fee_choice;
    public String filter_multi_selection;
    public Boolean is_prime_only;
    public Long num_listings;
    public TsmEnumEventListingsObstructedViewChoice obstructed_view_choice;
    public BigDecimal price_lower;
    public BigDecimal price_upper;
    public TsmEnumEventListingsPriceFilterChoice price_filter_choice;
    public TsmEnumEventListingsPrimaryResaleChoice primary_resale_choice;
    public TsmEnumEventListingsPromocodeChoice promocode_choice;
    public Long quantity;
    public String venue_area;

    /**
     * Takes only the required values, and none of them is null-checked here.
     */
    public TsmEventListingsFilter(Boolean applied_from_collection, Long event_id, TsmEnumEventListingsFilterType filter_type, TsmEnumEventListingsUiOrigin ui_origin) {
        this.applied_from_collection = applied_from_collection;
        this.event_id = event_id;
        this.filter_type = filter_type;
        this.ui_origin = ui_origin;
    }

    @Override
    public void validate() {

        if (filter_type == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Value for filter_type must not be null");
            throw new RuntimeException(sb.toString());
        }
    }

    @Override
    public Map buildEventProperties() {
        Map<String, String> map = new HashMap<String, String>();

        if (this.access_code != null) {
            map.put("access_code", this.access_code);
        }
        // Required values are written even when null: String.valueOf on a null Boolean gives the
        // text "null", so a null applied_from_collection is sent as "null".
        map.put("applied_from_collection", String.valueOf(this.applied_from_collection));

        if (this.delivery_method != null) {
            map.put("delivery_method", this.delivery_method.serializedName);
        }
        map.put("event_id", String.valueOf(this.event_id));

        if (this.fee_choice != null) {
            map.put("fee_choice", this.fee_choice.serializedName);
        }

        if (this.filter_multi_selection != null) {
            map.put("filter_multi_selection", this.filter_multi_selection);
        }

        // filter_type.serializedName has no null guard, so validate is what keeps a null
        // filter_type from throwing NullPointerException here.
        map.put("filter_type", this.filter_type.serializedName);

        if (this.is_prime_only != null) {
            map.put("is_prime_only", String.valueOf(this.is_prime_only));
        }

        if (this.num_listings != null) {
            map.put("num_listings", String.valueOf(this.num_listings));
        }

        if (this.obstructed_view_choice != null) {
            map.put("obstructed_view_choice", this.obstructed_view_choice.serializedName);
        }

        // BigDecimal is rendered by toString, which keeps its scale, so a price_lower of 12.50 is
        // sent as "12.50", not "12.5".
        if (this.price_lower != null) {
            map.put("price_lower", String.valueOf(this.price_lower));
        }

        if (this.price_upper != null) {
            map.put("price_upper", String.valueOf(this.price_upper));
        }

        if (this.price_filter_choice != null) {
            map.put("price_filter_choice", this.price_filter_choice.serializedName);
        }

        if (this.primary_resale_choice != null) {
            map.put("primary_resale_choice", this.primary_resale_choice.serializedName);
        }

        if (this.promocode_choice != null) {
            map.put("promocode_choice", this.promocode_choice.serializedName);
        }

        // Long counts become decimal text, so a quantity of 4 is sent as "4".
        if (this.quantity != null) {
            map.put("quantity", String.valueOf(this.quantity));
        }
        // ui_origin is read without a null check, so it must be non-null or this call throws
        // NullPointerException.
        map.put("ui_origin", this.ui_origin.serializedName);

        if (this.venue_area != null) {
            map.put("venue_area", this.venue_area);
        }
        // This schema version is a fixed value and is added to every map built here.
        map.put("schema_version", "1.13.0");
        return map;
    }

    @Override
    public String getActionName() {
        // This is the action name under which the properties above are reported.
        return "event:listings:filter";
    }
}

/*
 * Builds the property map for the "checkout:error" tracker action from eight final values and
 * twelve optional public fields. Enum-valued fields contribute their serializedName rather than
 * their constant name, so a _2_0 api version is sent as "2.0". validate insists on
 * checkout_api_version, which is one of the optional fields, so it must be assigned after
 * construction even though buildEventProperties would simply omit it when null.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:error". The constructor values are always sent (a null one as "null"); the public fields only when set.
 */
public final class TsmCheckoutError implements TrackerAction {

    public final Long error_code;
    public final String error_message;
    public final Boolean has_map;
    public final Boolean is_eticket;
    public final Boolean is_ga;
    public final Boolean market_apple_pay_eligible;
    public final String market_name;
    public final Boolean user_apple_pay_eligible;
    /**
     * Required by validate although buildEventProperties omits it when null; assign it before
     * validating.
     */
    public TsmEnumCheckoutCheckoutApiVersion checkout_api_version;
    public Long click_id;
    public TsmEnumCheckoutErrorCategory error_category;
    public String delivery_method;
    public Boolean has_price_types;
    public TsmEnumCheckoutPaymentType payment_type;
    public String promocode_id;
    public TsmEnumCheckoutPromocodeType promocode_type;
    public Boolean has_deal_score;
    public Boolean market_google_pay_eligible;
    public Boolean user_google_pay_eligible;
    public Boolean has_seat_info;

    /**
     * Copies the eight arguments without checks; nulls are kept.
     */
    public TsmCheckoutError(final Long error_code, final String error_message, final Boolean has_map, final Boolean is_eticket, final Boolean is_ga, final Boolean market_apple_pay_eligible, final String market_name, final Boolean user_apple_pay_eligible) {
        this.error_code = error_code;
        this.error_message = error_message;
        this.has_map = has_map;
        this.is_eticket = is_eticket;
        this.is_ga = is_ga;
        this.market_apple_pay_eligible = market_apple_pay_eligible;
        this.market_name = market_name;
        this.user_apple_pay_eligible = user_apple_pay_eligible;
    }

    /** Only the error; the listing values are sent as "null". */
    public TsmCheckoutError(final Long error_code, final String error_message) {
        this(error_code, error_message, null, null, null, null, null, null);
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        // Each call builds a fresh map from the current field values, so fields assigned later are
        // seen on the next call.
        final Map<String, Object> map = new HashMap<String, Object>();
        // String.valueOf on a null Long gives "null", so an error built without a code still has
        // an error_code key.
        map.put("error_code", String.valueOf(error_code));
        map.put("error_message", String.valueOf(error_message));
        map.put("has_map", String.valueOf(has_map));
        map.put("is_eticket", String.valueOf(is_eticket));
        map.put("is_ga", String.valueOf(is_ga));
        map.put("market_apple_pay_eligible", String.valueOf(market_apple_pay_eligible));
        map.put("market_name", String.valueOf(market_name));
        map.put("user_apple_pay_eligible", String.valueOf(user_apple_pay_eligible));
        if (checkout_api_version != null) {
            // serializedName, not the enum constant name, is what goes out: _2_0 is sent as "2.0".
            map.put("checkout_api_version", checkout_api_version.serializedName);
        }
        if (click_id != null) {
            map.put("click_id", String.valueOf(click_id));
        }
        if (error_category != null) {
            // When error_category is unassigned the key is missing from the map rather than
            // holding "null", unlike the constructor values above.
            map.put("error_category", error_category.serializedName);
        }
        if (delivery_method != null) {
            map.put("delivery_method", String.valueOf(delivery_method));
        }
        if (has_price_types != null) {
            map.put("has_price_types", String.valueOf(has_price_types));
        }
        if (payment_type != null) {
            map.put("payment_type", payment_type.serializedName);
        }
        if (promocode_id != null) {
            map.put("promocode_id", String.valueOf(promocode_id));
        }
        if (promocode_type != null) {
            map.put("promocode_type", promocode_type.serializedName);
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
        if (has_seat_info != null) {
            map.put("has_seat_info", String.valueOf(has_seat_info));
        }
        return map;
    }

    @Override
    public void validate() {
        // Only this optional field is checked; a null error_code or error_message passes.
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
    private static final String ACTION_NAME = "checkout:error";

}

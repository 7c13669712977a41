/*
 * Builds the property map for the "checkout:pay" tracker action. The six constructor values are
 * written as text with String.valueOf, and the four public fields are added only when non-null,
 * enums through serializedName. The map carries no schema_version key. validate requires
 * checkout_api_version, which is set by assignment after construction rather than through the
 * constructor.
 */
package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:pay". The constructor values are always sent (a null one as "null"); the public fields only when set.
 */
public final class TsmCheckoutPay implements TrackerAction {

    public final String listing_id;
    public final Long event_id;
    public final String market_name;
    public final BigDecimal total_price;
    public final Long quantity;
    public final String delivery_method;
    /**
     * Required by validate; buildEventProperties omits it while null.
     */
    public TsmEnumCheckoutCheckoutApiVersion checkout_api_version;
    public Long click_id;
    public TsmEnumCheckoutCheckoutType checkout_type;
    public String payment_method_token;

    /**
     * Stores the arguments without checks; quantity, total_price and the rest may all be null.
     */
    public TsmCheckoutPay(final String listing_id, final Long event_id, final String market_name, final BigDecimal total_price, final Long quantity, final String delivery_method) {
        this.listing_id = listing_id;
        this.event_id = event_id;
        this.market_name = market_name;
        this.total_price = total_price;
        this.quantity = quantity;
        this.delivery_method = delivery_method;
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("listing_id", String.valueOf(listing_id));
        map.put("event_id", String.valueOf(event_id));
        map.put("market_name", String.valueOf(market_name));
        // BigDecimal keeps its scale in text: 45.00 is sent as "45.00".
        map.put("total_price", String.valueOf(total_price));
        map.put("quantity", String.valueOf(quantity));
        map.put("delivery_method", String.valueOf(delivery_method));
        if (checkout_api_version != null) {
            map.put("checkout_api_version", checkout_api_version.serializedName);
        }
        if (click_id != null) {
            map.put("click_id", String.valueOf(click_id));
        }
        if (checkout_type != null) {
            // checkout_type goes out as its serializedName, so APPLE_PAY is sent as "apple_pay".
            map.put("checkout_type", checkout_type.serializedName);
        }
        if (payment_method_token != null) {
            // The token is written as given, since String.valueOf on a non-null String returns
            // that same text.
            map.put("payment_method_token", String.valueOf(payment_method_token));
        }
        return map;
    }

    @Override
    public void validate() {
        if (checkout_api_version == null) {
            throw new IllegalStateException("Value for checkout_api_version must not be null");
        }
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "checkout:pay";

}

package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * When the fee breakdown for a listing is shown
 * schema version: 1.1.0
 */
public final class TsmEventListingFeeBreakdownShow implements TrackerAction {
    /**
     * The ID is a unique identifier for each event.  This is passed as a string.
     */
    public final Long event_id;

    /**
     * Unique identifier of the listing.  This is passed as a string.
     */
    public final String listing_id;

    /**
     * DQ score
     */
    public final BigDecimal dq;

    /**
     * The total price of the listing, formatted as a decimal.
     */
    public final BigDecimal total_price;

    /**
     * All four values are required. dq and total_price are BigDecimal and are sent using their
     * toString.
     */
    public TsmEventListingFeeBreakdownShow(Long event_id, String listing_id, BigDecimal dq, BigDecimal total_price) {
        this.event_id = event_id;
        this.listing_id = listing_id;
        this.dq = dq;
        this.total_price = total_price;
    }

    @Override
    public final String getActionName() {
        return "event:listing:fee_breakdown:show";
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        final Map<String, Object> out = new HashMap<>();

        out.put("event_id", String.valueOf(this.event_id));
        out.put("listing_id", String.valueOf(this.listing_id));
        // Fixed ui_origin; this action has no field for it.
        out.put("ui_origin", "vertical_list");
        out.put("dq", String.valueOf(this.dq));
        // BigDecimal keeps its scale, so 45.50 is sent as "45.50", not "45.5".
        out.put("total_price", String.valueOf(this.total_price));
        out.put("schema_version", "1.1.0");

        return out;
    }

    @Override
    public final void validate() {
        // Every String and BigDecimal field is checked; event_id is not.
        if (this.listing_id == null) {
            throw new IllegalStateException("Value for listing_id must not be null");
        }
        if (this.dq == null) {
            throw new IllegalStateException("Value for dq must not be null");
        }
        if (this.total_price == null) {
            throw new IllegalStateException("Value for total_price must not be null");
        }
    }
}

/*
 * Tracker action reported as lottery:dismiss when a lottery promotion is dismissed, carrying only
 * the promotion id given at construction. validate throws for a null id, and buildEventProperties
 * returns the schema version and the id as text.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmLotteryDismiss implements TrackerAction {
    public TsmLotteryDismiss(final Long promotion_id) {
        this.promotion_id = promotion_id;
    }

    @Override
    public Map buildEventProperties() throws IllegalArgumentException {
        final Map<String, Object> properties = new HashMap<>();
        properties.put("schema_version", "1.1.0");

        // A null id would be stored here as the text null; only validate checks for null.
        properties.put("promotion_id", String.valueOf(promotion_id));

        return properties;
    }

    @Override
    public void validate() throws IllegalStateException {
        if (promotion_id == null) {
            throw new IllegalStateException("Value for promotion_id must not be null");
        }
    }

    @Override
    public String getActionName() {
        return "lottery:dismiss";
    }

    public final Long promotion_id;
}

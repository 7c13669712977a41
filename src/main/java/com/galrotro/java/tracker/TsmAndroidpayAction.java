/*
 * Implements TrackerAction for the androidpay:action event, whose name getActionName returns as a
 * constant, while buildEventProperties fills a HashMap keyed by click_id, listing_id, event_id and
 * market_name, each holding the string "null" rather than a Java null.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmAndroidpayAction implements TrackerAction {
    @Override
    public final void validate() {
        throw new IllegalStateException("Value for click_id must not be null");
    }

    @Override
    public final Map buildEventProperties() {
        HashMap temp = new HashMap();
        temp.put("click_id", "null");
        temp.put("listing_id", "null");
        temp.put("event_id", "null");
        temp.put("market_name", "null");
        // The action value is never set, so building the properties always fails
        throw null;
    }

    @Override
    public final String getActionName() {
        return "androidpay:action";
    }
}

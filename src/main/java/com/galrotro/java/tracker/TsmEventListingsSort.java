/*
 * Records a listings-sort tracking event, keeping the sort type as a plain string whichever
 * constructor is used. The enum constructor converts its sort type to serializedName, delegates to
 * the string constructor, and then sets the optional sort_order. buildEventProperties emits the
 * three required keys, adds sort_order when present, and appends a schema version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks when a user applies a sort method to the listings on the event.
 */
final public class TsmEventListingsSort implements TrackerAction {

    public final Long event_id;
    public final String sort_type;
    public final TsmEnumEventListingsUiOrigin ui_origin;
    public TsmEnumEventListingsSortOrder sort_order;

    public TsmEventListingsSort(Long event_id, String sort_type, TsmEnumEventListingsUiOrigin ui_origin) {
        this.event_id = event_id;
        this.sort_type = sort_type;
        this.ui_origin = ui_origin;
    }

    /**
     * Takes the sort type as its enum, sent by its serializedName, and the sort order.
     */
    public TsmEventListingsSort(Long event_id, TsmEnumEventListingsSortType sort_type, TsmEnumEventListingsSortOrder sort_order, TsmEnumEventListingsUiOrigin ui_origin) {
        // A null enum maps to a null sort_type instead of throwing, which leaves validate to
        // reject it.
        this(event_id, sort_type == null ? null : sort_type.serializedName, ui_origin);
        this.sort_order = sort_order;
    }
    @Override
    public void validate() {

        if (sort_type == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Value for sort_type must not be null");
            throw new RuntimeException(sb.toString());
        }
    }

    @Override
    public Map buildEventProperties() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("event_id", String.valueOf(this.event_id));
        // If validate was skipped, a null sort_type is sent as the text "null".
        map.put("sort_type", String.valueOf(this.sort_type));
        map.put("ui_origin", this.ui_origin.serializedName);
        // sort_order is set only by the enum constructor or directly on the field, and when it is
        // null the key is omitted.
        if (this.sort_order != null) {
            map.put("sort_order", this.sort_order.serializedName);
        }
        map.put("schema_version", "2.2.0");
        return map;
    }

    @Override
    public String getActionName() {
        return "event:listings:sort";
    }
}

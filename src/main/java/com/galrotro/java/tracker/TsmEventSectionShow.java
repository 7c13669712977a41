/*
 * Records that a seating section was displayed, like the row-level event but without a row value
 * and with has_view_from_section in place of the row view flag. The constructor fixes dq, event
 * id, view flag and section, and callers may set has_price_marker and inventory_type afterwards.
 * validate rejects a null dq or section before buildEventProperties turns the values into strings.
 */
package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracks when an event section is displayed to the user.
 */
final public class TsmEventSectionShow implements TrackerAction {

    public final BigDecimal dq;
    public final Long event_id;
    public final Boolean has_view_from_section;
    public final String section;
    public Boolean has_price_marker;
    public TsmEnumEventSectionInventoryType inventory_type;

    public TsmEventSectionShow(BigDecimal dq, Long event_id, Boolean has_view_from_section, String section) {
        this.dq = dq;
        this.event_id = event_id;
        this.has_view_from_section = has_view_from_section;
        this.section = section;
    }

    @Override
    public void validate() {

        if (dq == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Value for dq must not be null");
            throw new RuntimeException(sb.toString());
        }

        if (section == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Value for section must not be null");
            throw new RuntimeException(sb.toString());
        }
    }

    @Override
    public Map buildEventProperties() {
        Map<String, String> map = new HashMap<String, String>();
        // dq keeps its BigDecimal scale in the map, so 1.00 is sent as "1.00".
        map.put("dq", String.valueOf(this.dq));
        map.put("event_id", String.valueOf(this.event_id));
        map.put("has_view_from_section", String.valueOf(this.has_view_from_section));

        if (this.has_price_marker != null) {
            map.put("has_price_marker", String.valueOf(this.has_price_marker));
        }

        // inventory_type is sent by serializedName and omitted when null, as is has_price_marker.
        if (this.inventory_type != null) {
            map.put("inventory_type", this.inventory_type.serializedName);
        }
        // section is guaranteed non-null only if validate was called; otherwise a null section is
        // sent as "null".
        map.put("section", String.valueOf(this.section));
        map.put("schema_version", "1.4.0");
        return map;
    }

    @Override
    public String getActionName() {
        return "event:section:show";
    }
}

/*
 * Records a promotion click. The constructor fixes promotion_id, callers then assign the optional
 * public fields, and buildEventProperties writes each non-null field as a string entry.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPromotionClick implements TrackerAction {
    public final Long promotion_id;
    /**
     * The optional fields stay null until assigned. A null field is left out of the map, not sent
     * as "null".
     */
    public Long event_id;
    public Long performer_id;
    public Long rank;
    public String link_url;
    public TsmEnumPromotionDisplayType display_type;
    public TsmEnumPromotionUiOrigin ui_origin;

    public TsmPromotionClick(Long promotion_id) {
        this.promotion_id = promotion_id;
    }

    @Override
    public final void validate() {
    }

    @Override
    public final String getActionName() {
        return "promotion:click";
    }

    @Override
    public final Map<String, String> buildEventProperties() {
        HashMap<String, String> map = new HashMap<>();
        map.put("promotion_id", String.valueOf(promotion_id));
        // promotion_id is written unconditionally, so a null id becomes "null". For example, id
        // 42, rank 3 and no link_url give promotion_id "42", rank "3" and no link_url key.
        if (event_id != null) map.put("event_id", String.valueOf(event_id));
        if (performer_id != null) map.put("performer_id", String.valueOf(performer_id));
        if (rank != null) map.put("rank", String.valueOf(rank));
        if (link_url != null) map.put("link_url", link_url);
        // Enum values go in through their serializedName field, not name() or toString().
        if (display_type != null) map.put("display_type", display_type.serializedName);
        if (ui_origin != null) map.put("ui_origin", ui_origin.serializedName);
        map.put("schema_version", "1.3.1");
        return map;
    }
}

/*
 * Records a promotion dismissal with the same fields and rules as the click event. Only the
 * required promotion_id is set at construction; the rest are assigned directly.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPromotionDismiss implements TrackerAction {
    public final Long promotion_id;
    /**
     * Each optional field, from here down, is added to the properties only when it is non-null.
     */
    public Long event_id;
    public Long performer_id;
    public Long rank;
    public String link_url;
    public TsmEnumPromotionDisplayType display_type;
    public TsmEnumPromotionUiOrigin ui_origin;

    public TsmPromotionDismiss(Long promotion_id) {
        this.promotion_id = promotion_id;
    }

    @Override
    public final void validate() {
    }

    @Override
    public final String getActionName() {
        return "promotion:dismiss";
    }

    @Override
    public final Map<String, String> buildEventProperties() {
        HashMap<String, String> map = new HashMap<>();
        // Always present. For example, id 7 with only ui_origin set yields three keys:
        // promotion_id "7", ui_origin and schema_version.
        map.put("promotion_id", String.valueOf(promotion_id));
        if (event_id != null) map.put("event_id", String.valueOf(event_id));
        if (performer_id != null) map.put("performer_id", String.valueOf(performer_id));
        if (rank != null) map.put("rank", String.valueOf(rank));
        if (link_url != null) map.put("link_url", link_url);
        // display_type and ui_origin are written using their serializedName field.
        if (display_type != null) map.put("display_type", display_type.serializedName);
        if (ui_origin != null) map.put("ui_origin", ui_origin.serializedName);
        map.put("schema_version", "1.0.3");
        return map;
    }
}

/*
 * Tracker action for a click on a lottery promotion, reported under the name lottery:click. The
 * promotion id is fixed at construction, and the item type may be set afterwards. validate rejects
 * a null id, and buildEventProperties builds the event map from the schema version, the id as text
 * and, only when set, the item type's serialized name.
 */
package com.galrotro.java.tracker;

import androidx.constraintlayout.solver.SolverVariable$Type$r8$EnumUnboxingUtility;

import java.util.HashMap;
import java.util.Map;

public final class TsmLotteryClick implements TrackerAction {
    public TsmLotteryClick(final Long promotion_id) {
        this.promotion_id = promotion_id;
    }

    @Override
    public Map buildEventProperties() throws IllegalArgumentException {
        final Map<String, Object> properties = new HashMap<>();
        properties.put("schema_version", "1.1.0");

        // String.valueOf turns a null id into the text null instead of throwing; only validate
        // checks for a null id.
        properties.put("promotion_id", String.valueOf(promotion_id));

        // When the item type is unset, the item_type key is left out of the map instead of being
        // sent with an empty value.
        if (item_type != 0) {
            properties.put("item_type",
                    SolverVariable$Type$r8$EnumUnboxingUtility.getserializedName$$com$galrotro$java$tracker$TsmEnumLotteryItemType(item_type));
        }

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
        return "lottery:click";
    }

    public final Long promotion_id;

    // 0 means unset; other values are unboxed lottery item type constants
    public int item_type;
}

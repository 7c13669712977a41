/*
 * Builds the property map for the "checkout:field:edit" tracker action from two required enum
 * values, written as their serializedName, plus click_id when assigned; validate rejects a null
 * for either enum.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:field:edit".
 */
public final class TsmCheckoutFieldEdit implements TrackerAction {

    /**
     * Optional and mutable; left out of the map while null.
     */
    public Long click_id;



    public final TsmEnumCheckoutFieldDataField data_field;
    public final TsmEnumCheckoutFieldEditType edit_type;

    public TsmCheckoutFieldEdit(TsmEnumCheckoutFieldDataField data_field, TsmEnumCheckoutFieldEditType edit_type) {
        this.data_field = data_field;
        this.edit_type = edit_type;
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        // A null data_field throws NullPointerException here, before validate could report it as
        // IllegalStateException.
        map.put("data_field", data_field.serializedName);
        map.put("edit_type", edit_type.serializedName);
        if (click_id != null) {
            // Long values are written in decimal, so a click_id of 7 becomes "7".
            map.put("click_id", String.valueOf(click_id));
        }
        return map;
    }

    @Override
    public void validate() {
        if (data_field == null) {
            throw new IllegalStateException("Value for data_field must not be null");
        }
        if (edit_type == null) {
            throw new IllegalStateException("Value for edit_type must not be null");
        }
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "checkout:field:edit";

}

/*
 * Builds the property map for the "checkout:section:edit" tracker action from two enum values
 * fixed at construction, written as their serializedName, and an optional click_id. validate
 * rejects a null form_section or edit_type.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:section:edit".
 */
public final class TsmCheckoutSectionEdit implements TrackerAction {

    /**
     * Public and mutable; included only when assigned before buildEventProperties.
     */
    public Long click_id;



    public final TsmEnumCheckoutSectionFormSection form_section;
    public final TsmEnumCheckoutSectionEditType edit_type;

    public TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection form_section, TsmEnumCheckoutSectionEditType edit_type) {
        this.form_section = form_section;
        this.edit_type = edit_type;
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        // A null form_section or edit_type throws NullPointerException here rather than the
        // IllegalStateException validate raises.
        map.put("form_section", form_section.serializedName);
        map.put("edit_type", edit_type.serializedName);
        if (click_id != null) {
            map.put("click_id", String.valueOf(click_id));
        }
        return map;
    }

    @Override
    public void validate() {
        // form_section is checked first, so when both are null the message names form_section.
        if (form_section == null) {
            throw new IllegalStateException("Value for form_section must not be null");
        }
        if (edit_type == null) {
            throw new IllegalStateException("Value for edit_type must not be null");
        }
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "checkout:section:edit";

}

/*
 * Tracking event for a user editing a payment field, named user:payment:edit. The required data
 * field and edit type are set once in the constructor. payment_method_token, click_id and
 * ui_origin are optional public fields to assign before building. buildEventProperties writes a
 * fixed schema_version plus each present field as a string, and validate checks only the two
 * required values.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;

public final class TsmUserPaymentEdit implements TrackerAction {
    private final TsmEnumUserPaymentDataField data_field;
    private final TsmEnumUserPaymentEditType edit_type;

    public String payment_method_token;
    public Long click_id;
    public TsmEnumUserPaymentUiOrigin ui_origin;

    public TsmUserPaymentEdit(TsmEnumUserPaymentDataField data_field, TsmEnumUserPaymentEditType edit_type) {
        this.data_field = data_field;
        this.edit_type = edit_type;
    }

    @Override
    public final String getActionName() {
        return "user:payment:edit";
    }

    @Override
    public final HashMap<String,String> buildEventProperties() {
        HashMap<String,String> properties = new HashMap<>();
        properties.put("schema_version", "1.0.0");
        // Uses the enum's toString, so BILL_ZIP is written as "bill_zip". A null field would
        // instead be written as "null", since this method does not call validate.
        properties.put("data_field", String.valueOf(this.data_field));
        properties.put("edit_type", String.valueOf(this.edit_type));
        if (this.payment_method_token != null) {
            properties.put("payment_method_token", String.valueOf(this.payment_method_token));
        }
        // A click_id of 42L becomes "42"; when it is null the key is omitted rather than written
        // empty.
        if (this.click_id != null) {
            properties.put("click_id", String.valueOf(this.click_id));
        }
        if (this.ui_origin != null) {
            properties.put("ui_origin", String.valueOf(this.ui_origin));
        }

        return properties;
    }

    @Override
    public final void validate() throws IllegalStateException {
        if (this.data_field == null) {
            throw new IllegalStateException("Value for data_field must not be null");
        }
        if (this.edit_type == null) {
            throw new IllegalStateException("Value for edit_type must not be null");
        }
    }
}

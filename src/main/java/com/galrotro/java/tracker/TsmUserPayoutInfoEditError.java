/*
 * Carries the data for a payout info edit error event. Its fields are public and mutable, filled
 * through either constructor or directly. validate requires only edit_type, and
 * buildEventProperties relies on that check having passed.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:payout:info:edit:error".
 */
public final class TsmUserPayoutInfoEditError implements TrackerAction {

    public TsmEnumUserPayoutInfoEditEditType edit_type;

    /**
     * Boxed, so the no-argument constructor can leave it null. The three-argument constructor
     * autoboxes its long argument.
     */
    public Long error_code;

    public String error_message;

    public TsmEnumUserPayoutInfoEditUiOrigin ui_origin;

    public String payout_method_id;

    public TsmUserPayoutInfoEditError() {
    }

    public TsmUserPayoutInfoEditError(TsmEnumUserPayoutInfoEditEditType edit_type, long error_code, String error_message) {
        this.edit_type = edit_type;
        this.error_code = error_code;
        this.error_message = error_message;
    }

    @Override
    public final void validate() {
        if (edit_type == null) {
            throw new IllegalStateException("Value for edit_type must not be null");
        }
    }

    @Override
    public final String getActionName() {
        return "user:payout:info:edit:error";
    }

    @Override
    public final Map<String, String> buildEventProperties() {
        // ui_origin and payout_method_id are added only when set, while the remaining three keys
        // are always present.
        Map<String, String> properties = new HashMap<>();
        if (ui_origin != null) {
            properties.put("ui_origin", ui_origin.serializedName);
        }
        if (payout_method_id != null) {
            properties.put("payout_method_id", payout_method_id);
        }
        // Throws NullPointerException if edit_type is null, so validate must pass before this
        // call.
        properties.put("edit_type", edit_type.serializedName);
        // String.valueOf turns a null error_code or error_message into the text "null". A code of
        // 7 gives "7".
        properties.put("error_code", String.valueOf(error_code));
        properties.put("error_message", String.valueOf(error_message));
        return properties;
    }
}

/*
 * Carries the data for a payout method edit error event. Like the info variant, it offers an empty
 * constructor, a four-value constructor and public mutable fields. validate requires only method,
 * and buildEventProperties assumes validate has passed.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:payout:method:edit:error".
 */
public final class TsmUserPayoutMethodEditError implements TrackerAction {

    public TsmEnumUserPayoutMethodEditMethod method;

    public TsmEnumUserPayoutMethodEditEditType edit_type;

    /**
     * Boxed, so it can stay null when the no-argument constructor is used.
     */
    public Long error_code;

    public String error_message;

    public TsmEnumUserPayoutMethodEditUiOrigin ui_origin;

    public String payout_method_id;

    public TsmUserPayoutMethodEditError() {
    }

    public TsmUserPayoutMethodEditError(TsmEnumUserPayoutMethodEditMethod method, TsmEnumUserPayoutMethodEditEditType edit_type,
                                        long error_code, String error_message) {
        this.method = method;
        this.edit_type = edit_type;
        this.error_code = error_code;
        this.error_message = error_message;
    }

    @Override
    public final void validate() {
        // edit_type is left unchecked. buildEventProperties adds it only when it is set.
        if (method == null) {
            throw new IllegalStateException("Value for method must not be null");
        }
    }

    @Override
    public final String getActionName() {
        return "user:payout:method:edit:error";
    }

    @Override
    public final Map<String, String> buildEventProperties() {
        Map<String, String> properties = new HashMap<>();
        if (ui_origin != null) {
            properties.put("ui_origin", ui_origin.serializedName);
        }
        if (payout_method_id != null) {
            properties.put("payout_method_id", payout_method_id);
        }
        // Dereferences method without a check, so a null method throws NullPointerException here
        // if validate was skipped.
        properties.put("method", method.serializedName);
        if (edit_type != null) {
            properties.put("edit_type", edit_type.serializedName);
        }
        // Always present. A null error_code or error_message is sent as the text "null".
        properties.put("error_code", String.valueOf(error_code));
        properties.put("error_message", String.valueOf(error_message));
        return properties;
    }
}

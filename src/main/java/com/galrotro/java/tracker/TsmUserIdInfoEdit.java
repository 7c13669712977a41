/*
 * Tracking event recorded when a user edits an identity-info field, under the action name
 * user:id_info:edit. The data field and edit type are fixed at construction, and ui_origin may be
 * set afterwards. validate rejects missing required values, and buildEventProperties flattens
 * everything into a string map.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;

public final class TsmUserIdInfoEdit implements TrackerAction {
    private final TsmEnumUserIdInfoDataField data_field;
    private final TsmEnumUserIdInfoEditType edit_type;

    /**
     * Optional; the key is left out of the properties map entirely while this is null.
     */
    public TsmEnumUserIdInfoUiOrigin ui_origin;

    public TsmUserIdInfoEdit(TsmEnumUserIdInfoDataField data_field, TsmEnumUserIdInfoEditType edit_type) {
        this.data_field = data_field;
        this.edit_type = edit_type;
    }

    @Override
    public final String getActionName() {
        return "user:id_info:edit";
    }

    @Override
    public final HashMap<String,String> buildEventProperties() {
        HashMap<String,String> properties = new HashMap<>();
        properties.put("schema_version", "1.0.0");
        // String.valueOf writes "null" for a null value instead of throwing. Since this method
        // does not call validate, only validate catches a missing required field.
        properties.put("data_field", String.valueOf(this.data_field));
        properties.put("edit_type", String.valueOf(this.edit_type));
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

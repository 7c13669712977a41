package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A user has selected to logout of the app.
 */
public final class TsmUserLogoutSuccess implements TrackerAction {

    /**
     * The account type
     * <p/>
     * Type: {@code TsmEnumUserAccountType}
     */
    public final TsmEnumUserAccountType account_type;

    /**
     * NOTE: This is an optional property. Set to `null` if you don't want
     * to assign a value.
     *
     * The UI element from which the event originated
     *
     * Type: {@code TsmEnumUserLogoutUiOrigin}
     */
    public TsmEnumUserLogoutUiOrigin ui_origin;

    public TsmUserLogoutSuccess(
            TsmEnumUserAccountType account_type) {
        this.account_type = account_type;
    }

    @Override
    public final String getActionName() {
        return "user:logout:success";
    }

    /**
     * Call this before buildEventProperties. That method reads account_type.serializedName and
     * would throw NullPointerException on a null.
     */
    @Override
    public final void validate() {
        if (account_type == null) {
            throw new IllegalStateException("Value for account_type must not be null");
        }
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> eventProperties = new HashMap<String, Object>();

        eventProperties.put("account_type", account_type.serializedName);

        // ui_origin is optional. The key is only present when a value was assigned.
        if (ui_origin != null) eventProperties.put("ui_origin", ui_origin.serializedName);

        // The map always holds account_type and schema_version. It has two or three entries in
        // all.
        eventProperties.put("schema_version", "1.1.0");

        return eventProperties;
    }
}

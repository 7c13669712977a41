package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A user has tried to log out of the app.
 */
public final class TsmUserLogoutError implements TrackerAction {

    /**
     * The account type
     * <p/>
     * Type: {@code TsmEnumUserAccountType}
     */
    public final TsmEnumUserAccountType account_type;

    /**
     * The error code
     * <p/>
     * Type: int
     */
    public final Long error_code;

    /**
     * The error message
     * <p/>
     * Type: string
     */
    public final String error_message;

    /**
     * NOTE: This is an optional property. Set to `null` if you don't want
     * to assign a value.
     *
     * The UI element from which the event originated
     *
     * Type: {@code TsmEnumUserLogoutUiOrigin}
     */
    public TsmEnumUserLogoutUiOrigin ui_origin;

    public TsmUserLogoutError(
            TsmEnumUserAccountType account_type,
            Long error_code,
            String error_message) {
        this.account_type = account_type;
        this.error_code = error_code;
        this.error_message = error_message;
    }

    @Override
    public final String getActionName() {
        return "user:logout:error";
    }

    /**
     * account_type, error_code and error_message are required.
     */
    @Override
    public final void validate() {
        if (account_type == null) {
            throw new IllegalStateException("Value for account_type must not be null");
        }
        if (error_code == null) {
            throw new IllegalStateException("Value for error_code must not be null");
        }
        if (error_message == null) {
            throw new IllegalStateException("Value for error_message must not be null");
        }
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> eventProperties = new HashMap<String, Object>();

        eventProperties.put("account_type", account_type.serializedName);

        // error_code is always present. For example, 401L gives "401", and null gives the text
        // "null".
        eventProperties.put("error_code", String.valueOf(error_code));

        // error_message is put as given, so a null here stays a null map value.
        eventProperties.put("error_message", error_message);

        // ui_origin is optional and is left out of the map entirely when null.
        if (ui_origin != null) eventProperties.put("ui_origin", ui_origin.serializedName);

        eventProperties.put("schema_version", "1.1.0");

        return eventProperties;
    }
}

// Stand-in for the AppsFlyer Android SDK (com.appsflyer), which no registry here serves: only what the app calls.
package com.appsflyer.deeplink;

import org.json.JSONObject;

/** The values of a resolved link, read from its JSON form. */
public final class DeepLink {
    private final JSONObject values;

    public DeepLink(JSONObject values) {
        this.values = values == null ? new JSONObject() : values;
    }

    /** Null when the key is missing or its value is not a string. */
    public String getStringValue(String key) {
        Object value = values.opt(key);
        return value instanceof String ? (String) value : null;
    }

    public String getDeepLinkValue() {
        return getStringValue("deep_link_value");
    }

    @Override
    public String toString() {
        return values.toString();
    }
}

/*
 * Builds the map of account fields that updateAccount sends, keyed by API field name.
 */
package com.galrotro.android.data.account;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class UpdateAccountParams {
    public final Map<String, Object> map = new HashMap<>();

    /**
     * A null phone is stored as a null value; returns this for chaining.
     */
    public final UpdateAccountParams setMobilePhone(@Nullable String mobilePhone) {
        this.map.put("mobile_phone", mobilePhone);
        return this;
    }
}

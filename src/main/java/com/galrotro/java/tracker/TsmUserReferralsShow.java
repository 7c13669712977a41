/*
 * Represents the user:referrals:show tracker action with two required discounts set by the
 * constructor and an optional display type set afterwards. validate checks only the two discounts,
 * and buildEventProperties sends them as text alongside schema_version 1.0.2.
 */
package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public final class TsmUserReferralsShow implements TrackerAction {

    public final BigDecimal advocate_discount;
    public final BigDecimal prospect_discount;
    /**
     * Not final and not in the constructor, so it can be assigned any time before
     * buildEventProperties; validate does not check it.
     */
    public TsmEnumUserReferralsDisplayType display_type;

    public TsmUserReferralsShow(BigDecimal advocate_discount, BigDecimal prospect_discount) {
        this.advocate_discount = advocate_discount;
        this.prospect_discount = prospect_discount;
    }

    public final String getActionName() {
        return "user:referrals:show";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // String.valueOf uses BigDecimal.toString, which keeps scale: a discount built as new
        // BigDecimal("0.10") is sent as "0.10", not "0.1".
        _properties.put("advocate_discount", String.valueOf(advocate_discount));
        _properties.put("prospect_discount", String.valueOf(prospect_discount));
        // When display_type is unset the key is left out of the map entirely rather than sent
        // empty.
        if (display_type != null) {
            _properties.put("display_type", display_type.serializedName);
        }
        _properties.put("schema_version", "1.0.2");
        return _properties;
    }

    public final void validate() {
        if (advocate_discount == null) {
            throw new IllegalStateException("Value for advocate_discount must not be null");
        }
        if (prospect_discount == null) {
            throw new IllegalStateException("Value for prospect_discount must not be null");
        }
    }
}

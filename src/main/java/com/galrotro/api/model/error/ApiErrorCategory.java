/*
 * Maps the category strings a server error carries to constants, and back to strings through
 * apiValue.
 */
package com.galrotro.api.model.error;

import com.google.gson.annotations.SerializedName;
import com.galrotro.api.util.GalroTroApiUtils;

public enum ApiErrorCategory {

    @SerializedName("payment")
    PAYMENT("payment"),

    @SerializedName("delivery_method")
    DELIVERY_METHOD("delivery_method"),

    @SerializedName("shipping_address")
    SHIPPING_ADDRESS("shipping_address"),

    @SerializedName("contact")
    CONTACT("contact"),

    @SerializedName("product")
    PRODUCT("product"),

    @SerializedName("general")
    GENERAL("general"),

    @SerializedName("fatal")
    FATAL("fatal"),

    @SerializedName("identity")
    IDENTITY("identity"),

    @SerializedName("funding")
    FUNDING("funding"),

    @SerializedName("payout_method")
    PAYOUT_METHOD("payout_method"),

    @SerializedName("bank")
    BANK("bank"),

    @SerializedName("venmo")
    VENMO("venmo");

    public final String apiValue;

    ApiErrorCategory(String apiValue) {
        this.apiValue = apiValue;
    }

    /**
     * Scans constants in declaration order for an exact, case-sensitive match; input that
     * GalroTroApiUtils.isEmpty accepts, or an unknown string, yields null, e.g. "bank" gives BANK
     * and "Bank" gives null.
     */
    public static ApiErrorCategory fromString(String apiValue) {
        if (!GalroTroApiUtils.isEmpty(apiValue)) {
            for (final ApiErrorCategory apiErrorCategory : ApiErrorCategory.class.getEnumConstants()) {
                if (apiErrorCategory.apiValue.equals(apiValue)) {
                    return apiErrorCategory;
                }
            }
            return null;
        }
        return null;
    }

}

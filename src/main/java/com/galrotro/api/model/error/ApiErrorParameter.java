/*
 * Names the request fields a server error can point at, keyed by the string in an ApiError's
 * parameter. fromString turns that string into a constant, and Builder.setParameter writes
 * apiValue back, so both directions use the same string.
 */
package com.galrotro.api.model.error;

import com.google.gson.annotations.SerializedName;
import com.galrotro.api.util.GalroTroApiUtils;

public enum ApiErrorParameter {

    @SerializedName("first_name")
    FIRST_NAME("first_name"),

    @SerializedName("last_name")
    LAST_NAME("last_name"),

    @SerializedName("address1")
    ADDRESS1("address1"),

    @SerializedName("address2")
    ADDRESS2("address2"),

    @SerializedName("city")
    CITY("city"),

    @SerializedName("state")
    STATE("state"),

    /**
     * The constant name differs from its server string: POSTAL_CODE reads and writes "zip", so
     * lookups must go by apiValue, not by name().
     */
    @SerializedName("zip")
    POSTAL_CODE("zip"),

    @SerializedName("country")
    COUNTRY("country"),

    @SerializedName("phone")
    PHONE("phone"),

    @SerializedName("card_number")
    PAYMENT_CARD_NUMBER("card_number"),

    @SerializedName("expiration_month")
    PAYMENT_EXPIRATION_MONTH("expiration_month"),

    @SerializedName("expiration_year")
    PAYMENT_EXPIRATION_YEAR("expiration_year"),

    @SerializedName("cvv")
    PAYMENT_VERIFICATION_CODE("cvv"),

    @SerializedName("email")
    EMAIL("email"),

    @SerializedName("date_of_birth")
    DATE_OF_BIRTH("date_of_birth"),

    @SerializedName("payout_method")
    PAYOUT_METHOD("payout_method"),

    @SerializedName("bank_routing_number")
    BANK_ROUTING_NUMBER("bank_routing_number"),

    @SerializedName("payout_bank")
    PAYOUT_BANK("payout_bank"),

    @SerializedName("bank_account_number")
    BANK_ACCOUNT_NUMBER("bank_account_number"),

    /**
     * "routing_number" and "bank_routing_number" are separate keys with separate constants;
     * fromString never confuses them because it compares whole strings.
     */
    @SerializedName("routing_number")
    ROUTING_NUMBER2("routing_number"),

    @SerializedName("payout_email")
    PAYOUT_EMAIL("payout_email"),

    @SerializedName("quantity")
    QUANTITY("quantity"),

    @SerializedName("price_per_ticket")
    PRICE_PER_TICKET("price_per_ticket"),

    @SerializedName("payment_method_token")
    PAYMENT_METHOD_TOKEN("payment_method_token"),

    @SerializedName("recipient_id")
    RECIPIENT_ID("recipient_id"),

    @SerializedName("recipient_email")
    RECIPIENT_EMAIL("recipient_email"),

    @SerializedName("recipient_mobile_phone")
    RECIPIENT_MOBILE_PHONE("recipient_mobile_phone"),

    @SerializedName("ticket_ids")
    TICKET_IDS("ticket_ids"),

    @SerializedName("sort")
    SORT("sort"),

    @SerializedName("status")
    STATUS("status"),

    @SerializedName("pricing_strategy_type")
    PRICING_STRATEGY_TYPE("pricing_strategy_type"),

    @SerializedName("listings")
    LISTINGS("listings");

    public final String apiValue;

    ApiErrorParameter(String apiValue) {
        this.apiValue = apiValue;
    }

    /**
     * Linear, case-sensitive scan with no caching, so each call may walk every constant; input
     * that GalroTroApiUtils.isEmpty accepts skips the loop, and an unmatched string such as
     * "zipcode" also returns null.
     */
    public static ApiErrorParameter fromString(String apiValue) {
        if (!GalroTroApiUtils.isEmpty(apiValue)) {
            for (final ApiErrorParameter apiErrorParameter : ApiErrorParameter.class.getEnumConstants()) {
                if (apiErrorParameter.apiValue.equals(apiValue)) {
                    return apiErrorParameter;
                }
            }
            return null;
        }
        return null;
    }

}

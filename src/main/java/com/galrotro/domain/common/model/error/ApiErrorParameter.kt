/*
 * Maps the parameter strings that API errors carry to enum constants, and UNKNOWN is what the
 * serializer falls back to when a string matches nothing. Lookup compares each constant's apiValue
 * exactly.
 */
package com.galrotro.domain.common.model.error

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

@Serializable(ApiErrorParameterSerializer::class)
public enum class ApiErrorParameter(override val apiValue: String) : NullableApiEnum<ApiErrorParameter> {

    FIRST_NAME(apiValue = "first_name"),
    LAST_NAME(apiValue = "last_name"),
    ADDRESS1(apiValue = "address1"),
    ADDRESS2(apiValue = "address2"),
    CITY(apiValue = "city"),
    STATE(apiValue = "state"),
    /**
     * The wire value is "zip", so the constant name and the API string differ.
     */
    POSTAL_CODE(apiValue = "zip"),
    COUNTRY(apiValue = "country"),
    PHONE(apiValue = "phone"),
    PAYMENT_CARD_NUMBER(apiValue = "card_number"),
    PAYMENT_EXPIRATION_MONTH(apiValue = "expiration_month"),
    PAYMENT_EXPIRATION_YEAR(apiValue = "expiration_year"),
    PAYMENT_VERIFICATION_CODE(apiValue = "cvv"),
    EMAIL(apiValue = "email"),
    DATE_OF_BIRTH(apiValue = "date_of_birth"),
    SOCIAL_SECURITY_NUMBER(apiValue = "ssn"),
    STRIPE_TERMS_OF_SERVICE(apiValue = "accepted_stripe_tos"),
    PAYOUT_METHOD(apiValue = "payout_method"),
    BANK_ROUTING_NUMBER(apiValue = "bank_routing_number"),
    PAYOUT_BANK(apiValue = "payout_bank"),
    BANK_ACCOUNT_NUMBER(apiValue = "bank_account_number"),
    ROUTING_NUMBER2(apiValue = "routing_number"),
    PAYOUT_EMAIL(apiValue = "payout_email"),
    QUANTITY(apiValue = "quantity"),
    PRICE_PER_TICKET(apiValue = "price_per_ticket"),
    PAYMENT_METHOD_TOKEN(apiValue = "payment_method_token"),
    RECIPIENT_ID(apiValue = "recipient_id"),
    RECIPIENT_EMAIL(apiValue = "recipient_email"),
    RECIPIENT_MOBILE_PHONE(apiValue = "recipient_mobile_phone"),
    TICKET_IDS(apiValue = "ticket_ids"),
    SORT(apiValue = "sort"),
    STATUS(apiValue = "status"),
    PRICING_STRATEGY_TYPE(apiValue = "pricing_strategy_type"),
    LISTINGS(apiValue = "listings"),
    TAXABLE_ASSERTION(apiValue = "has_asserted_not_us_taxable"),

    /**
     * These wire values are dotted paths under business_info, matched as whole strings rather than
     * split at the dot.
     */
    BUSINESS_NAME(apiValue = "business_info.name"),
    BUSINESS_ADDRESS1(apiValue = "business_info.address1"),
    BUSINESS_ADDRESS2(apiValue = "business_info.address2"),
    BUSINESS_LOCALITY(apiValue = "business_info.city"),
    BUSINESS_REGION(apiValue = "business_info.state"),
    TAX_ID(apiValue = "business_info.tax_id"),

    /**
     * Fallback for unmatched strings; its own value "unknown" also resolves here through
     * fromString.
     */
    UNKNOWN(apiValue = "unknown");

    public companion object {
        /**
         * Case-sensitive linear scan in declaration order; a null argument or a string with no
         * exact match returns null, e.g. "ZIP" gives null while "zip" gives POSTAL_CODE.
         */
        fun fromString(parameter: String?): ApiErrorParameter? = ApiErrorParameter.entries.firstOrNull { it.apiValue == parameter }
    }
}

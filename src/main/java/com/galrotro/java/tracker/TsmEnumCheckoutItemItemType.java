/*
 * Lists checkout item types, each constant carrying the snake_case string that toString returns in
 * place of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutItemItemType {
    ACCOUNT_CREDIT_BUTTON("account_credit_button"),
    ACKNOWLEDGEMENT("acknowledgement"),
    ACKNOWLEDGEMENT_LINK("acknowledgement_link"),
    AFFIRM_BUTTON("affirm_button"),
    AFFIRM_LEARN_MORE("affirm_learn_more"),
    BUYERS_GUARANTEE_DETAILS("buyers_guarantee_details"),
    FAQ_ITEM("faq_item"),
    FEE_TOOLTIP("fee_tooltip"),
    HEADER_DETAILS_BUTTON("header_details_button"),
    MINI_MAP("mini_map"),
    ORDER_PROTECTION_ACCEPT("order_protection_accept"),
    ORDER_PROTECTION_DECLINE("order_protection_decline"),
    ORDER_PROTECTION_LEARN_MORE("order_protection_learn_more"),
    ORDER_PROTECTION_OFFER("order_protection_offer"),
    ORDER_PROTECTION_TERMS("order_protection_terms"),
    PRICE_BREAKDOWN("price_breakdown"),
    PROMO_CODE_ADD("promo_code_add"),
    PROMO_CODE_REMOVE("promo_code_remove"),
    PROMO_CODE_SELECT("promo_code_select"),
    QUANTITY("quantity"),
    TRUST_SIGNAL_BUYER_GUARANTEE("trust_signal_buyer_guarantee"),
    TRUST_SIGNAL_OFFICIAL("trust_signal_official"),
    UPSELL_SKIP("upsell_skip"),
    VERIFIED_MESSAGING("verified_messaging"),
    WIDGET("widget");

    /**
     * Set once per constant by the constructor; public and final, so callers can read it directly
     * and get the same text as toString.
     */
    public final String serializedName;

    TsmEnumCheckoutItemItemType(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Declared final so no constant body can change the text; Enum.valueOf still matches constant
     * names, so valueOf("widget") throws IllegalArgumentException and only valueOf("WIDGET")
     * succeeds.
     */
    @Override
    public final String toString() {
        return serializedName;
    }
}

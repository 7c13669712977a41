/*
 * Gives each of the thirteen billing and card constants a snake_case serialized string that
 * toString returns. CARD_EXP_COMBINED, CARD_EXP_MONTH and CARD_EXP_YEAR are separate constants
 * with distinct strings, so each prints differently.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPaymentInfoDataField {
    BILL_CITY("bill_city"),
    BILL_COUNTRY("bill_country"),
    BILL_FIRST("bill_first"),
    BILL_LAST("bill_last"),
    BILL_STATE("bill_state"),
    BILL_STREET_1("bill_street_1"),
    BILL_STREET_2("bill_street_2"),
    BILL_ZIP("bill_zip"),
    CARD_CVV("card_cvv"),
    CARD_EXP_COMBINED("card_exp_combined"),
    CARD_EXP_MONTH("card_exp_month"),
    CARD_EXP_YEAR("card_exp_year"),
    CARD_NUMBER("card_number");

    public final String serializedName;

    TsmEnumUserPaymentInfoDataField(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}

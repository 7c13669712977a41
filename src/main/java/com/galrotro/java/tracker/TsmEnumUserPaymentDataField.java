/*
 * Payment form fields a user can edit, each mapped to the wire name that TsmUserPaymentEdit writes
 * as data_field. Because toString returns that name, CARD_EXP_MONTH is sent as "card_exp_month".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPaymentDataField {
    BILL_CITY("bill_city"),
    BILL_COUNTRY("bill_country"),
    BILL_FIRST("bill_first"),
    BILL_LAST("bill_last"),
    BILL_STATE("bill_state"),
    BILL_STREET_1("bill_street_1"),
    BILL_STREET_2("bill_street_2"),
    BILL_ZIP("bill_zip"),
    CARD_CVV("card_cvv"),
    CARD_EXP_MONTH("card_exp_month"),
    CARD_EXP_YEAR("card_exp_year"),
    CARD_NUMBER("card_number");

    public final String serializedName;

    TsmEnumUserPaymentDataField(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return serializedName;
    }
}

/*
 * Lists the androidpay action values click_cancel, click_success and manual_checkout; toString
 * returns each serializedName instead of the Java constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumAndroidpayAction {
    CLICK_CANCEL("click_cancel"),
    CLICK_SUCCESS("click_success"),
    MANUAL_CHECKOUT("manual_checkout");

    public final String serializedName;


    TsmEnumAndroidpayAction(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}

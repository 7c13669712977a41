/*
 * Names checkout-related actions whose strings use colons, so toString differs from name():
 * CHECKOUT_FIELD_EDIT gives "checkout:field:edit" and CHECKOUT_STEP_SUBMIT gives
 * "checkout_step:submit".
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutRelatedAction {
    CHECKOUT_FIELD_EDIT("checkout:field:edit"),
    CHECKOUT_PAY("checkout:pay"),
    CHECKOUT_START("checkout:start"),
    CHECKOUT_STEP_SUBMIT("checkout_step:submit");

    public final String serializedName;

    TsmEnumCheckoutRelatedAction(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}

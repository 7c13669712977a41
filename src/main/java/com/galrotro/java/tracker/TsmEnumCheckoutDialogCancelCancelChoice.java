/*
 * Holds the yes or no answer of the checkout cancel dialog; toString yields the lowercase
 * serializedName rather than YES or NO.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutDialogCancelCancelChoice {
    NO("no"),
    YES("yes");

    public final String serializedName;


    TsmEnumCheckoutDialogCancelCancelChoice(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}

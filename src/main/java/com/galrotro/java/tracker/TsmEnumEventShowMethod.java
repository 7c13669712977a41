/*
 * Single constant whose toString returns a fixed literal, with no serializedName field.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventShowMethod {
    CART_ABANDONMENT_EMAIL_REDIRECT;

    @Override
    public final String toString() {
        return "cart_abandonment_email_redirect";
    }
}

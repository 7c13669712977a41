/*
 * Single constant whose toString returns a fixed literal instead of a stored field.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutShowMethod {
    CART_ABANDONMENT_EMAIL_REDIRECT;

    @Override
    public final String toString() {
        return "cart_abandonment_email_redirect";
    }
}

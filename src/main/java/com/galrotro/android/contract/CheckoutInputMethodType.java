/*
 * Lists the three checkout input methods, with GOOGLE_PAY first in ordinal order.
 */
package com.galrotro.android.contract;

public enum CheckoutInputMethodType {
    GOOGLE_PAY,
    GALROTRO,
    AFFIRM
}

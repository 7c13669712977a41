package com.galrotro.android.view.paymentcard.util;

/**
 * Small string helpers of the payment card view.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * True for a null or zero-length string.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}

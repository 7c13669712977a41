package com.galrotro.api.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * String helpers shared by the API models.
 */
public final class GalroTroApiUtils {

    private GalroTroApiUtils() throws IllegalAccessException {
        throw new IllegalAccessException("No instances.");
    }

    /** True for null and for the empty string. */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** The value encoded for a URL query (UTF-8, form encoding). */
    public static String URLEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Static holder for a per-thread whole-dollar currency formatter, since NumberFormat is not
 * thread-safe, plus one shared cached marker Icon.
 */
package com.galrotro.maps.mapbox;

import com.mapbox.mapboxsdk.annotations.Icon;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class LegacyMarkerHelper {
    /**
     * Always throws; use the static members only.
     */
    public LegacyMarkerHelper() {
        throw new AssertionError();
    }

    public static final ThreadLocal<NumberFormat> CURRENCY_FORMATTER = new ThreadLocal<NumberFormat>() {
        @Override
        public final NumberFormat initialValue() {
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
            currencyFormat.setCurrency(Currency.getInstance(Locale.US));
            // Rounds away cents, so 1234.56 formats as $1,235 in a US locale.
            currencyFormat.setMaximumFractionDigits(0);

            return currencyFormat;
        }
    };

    public static Icon CACHED_ICON;
}

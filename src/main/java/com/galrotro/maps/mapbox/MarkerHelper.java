/*
 * Keeps shared static helpers for map markers: a cached Icon slot and a per-thread currency
 * formatter that shows whole amounts in US dollars.
 */
package com.galrotro.maps.mapbox;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.annotations.Icon;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class MarkerHelper {

    public static Icon CACHED_ICON = null;

    @NonNull
    public static final ThreadLocal<NumberFormat> CURRENCY_FORMATTER = new ThreadLocal<NumberFormat>() {
        @Override
        public NumberFormat initialValue() {
            NumberFormat instance = NumberFormat.getCurrencyInstance();
            instance.setCurrency(Currency.getInstance(Locale.US));
            instance.setMaximumFractionDigits(0);
            return instance;
        }
    };
}

/*
 * Holds two US dollar currency formatters for each thread, one rounding to whole dollars and one
 * keeping up to two fraction digits, reached through the single enum constant.
 */
package com.galrotro.android.utilities;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Keeps US dollar currency formatters, one per thread
 */
public enum CurrencyUtil {
    INSTANCE;

    /**
     * NumberFormat keeps mutable state and is not safe to share across threads, so each thread
     * gets its own copy; initialValue runs on that thread's first get().
     */
    public final ThreadLocal<NumberFormat> noDecimalCurrency = new ThreadLocal<NumberFormat>() {
        @Override
        protected NumberFormat initialValue() {
            // Symbol placement and separators come from the default locale; only the currency is
            // forced to USD, so under a US locale 1234.56 prints as "$1,235" here and "$1,234.56"
            // in the decimal format.
            final NumberFormat cf = NumberFormat.getCurrencyInstance();
            cf.setCurrency(Currency.getInstance(Locale.US));
            cf.setMaximumFractionDigits(0);
            cf.setGroupingUsed(true);
            return cf;
        }
    };
    public final ThreadLocal<NumberFormat> decimalCurrency = new ThreadLocal<NumberFormat>() {
        @Override
        protected NumberFormat initialValue() {
            final NumberFormat cf = NumberFormat.getCurrencyInstance();
            cf.setCurrency(Currency.getInstance(Locale.US));
            cf.setMaximumFractionDigits(2);
            cf.setGroupingUsed(true);
            return cf;
        }
    };

    public static CurrencyUtil getInstance() {
        return INSTANCE;
    }

    public NumberFormat getDecimalCurrencyFormat() {
        return decimalCurrency.get();
    }

    public NumberFormat getNoDecimalCurrencyFormat() {
        return noDecimalCurrency.get();
    }
}

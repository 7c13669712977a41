package com.eldarix.android;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class AffirmUtils {

    private AffirmUtils() {
    }

    /**
     * Dollars to whole cents, rounding half up: 12.345 gives 1235. A null amount throws
     * NullPointerException.
     */
    public static Integer decimalDollarsToIntegerCents(BigDecimal amount) {
        return amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValueExact();
    }
}

/*
 * Returns a new Date holding the system clock time on each call.
 */
package com.galrotro.android.date;

import java.util.Date;

public final class DateFactoryImpl implements DateFactory {

    @Override
    public Date now() {
        return new Date();
    }
}

/*
 * Declares a source of the current Date, so implementations can be swapped.
 */
package com.galrotro.android.date;

import java.util.Date;

public interface DateFactory {

    Date now();
}

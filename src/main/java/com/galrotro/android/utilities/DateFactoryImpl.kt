/*
 * Supplies DateFactory.now as a fresh Date, taken at each read.
 */
package com.galrotro.android.utilities

import com.galrotro.domain.common.date.DateFactory
import java.util.Date

class DateFactoryImpl : DateFactory {
    override val now: Date
        get() = Date()
}

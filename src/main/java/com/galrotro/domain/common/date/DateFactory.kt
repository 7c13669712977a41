/*
 * Supplies the current time, building a new Date on each read.
 */
package com.galrotro.domain.common.date

import java.util.Date

interface DateFactory {
    val now: Date
        get() = Date()
}

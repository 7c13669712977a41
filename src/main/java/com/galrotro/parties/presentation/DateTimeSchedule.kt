/*
 * Records which parts of a schedule are known: every case carries a Date except DateTimeTBD, which
 * carries none.
 */
package com.galrotro.parties.presentation

import java.util.Date

sealed interface DateTimeSchedule {
    data class DateSetTimeSet(val localIsoDateTime: Date) : DateTimeSchedule
    data class DateSetTimeTBD(val localIsoDateTime: Date) : DateTimeSchedule
    data class DateTBDTimeSet(val localIsoDateTime: Date) : DateTimeSchedule
    data object DateTimeTBD : DateTimeSchedule
}

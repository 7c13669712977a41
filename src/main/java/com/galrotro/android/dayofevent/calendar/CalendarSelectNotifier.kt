package com.galrotro.android.dayofevent.calendar

import com.jakewharton.rxrelay2.PublishRelay

/**
 * Carries the id of the calendar picked in [CalendarPickerFragment] to the tickets screen, which
 * then adds the event to that calendar. One instance is shared by both sides.
 */
class CalendarSelectNotifier {
    /**
     * PublishRelay keeps no value, so only a pick made while the tickets screen listens is seen.
     */
    val onCalendarSelected: PublishRelay<Long> = PublishRelay.create<Long>()
}

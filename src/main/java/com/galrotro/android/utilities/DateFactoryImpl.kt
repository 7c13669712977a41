package com.galrotro.android.utilities

import java.util.Date

class DateFactoryImpl : DateFactory {
    /**
     * Returns a new Date on every call, holding the instant of that call.
     */
    override fun getNow(): Date {
        return Date()
    }
}

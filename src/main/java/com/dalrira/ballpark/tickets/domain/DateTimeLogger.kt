/*
 * Callable that returns the SLF4J logger for the DateTime class on every invoke.
 */
package com.dalrira.ballpark.tickets.domain

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DateTimeLogger(val time: DateTime) : () -> Logger {
    override fun invoke(): Logger = LoggerFactory.getLogger(time.javaClass)
}

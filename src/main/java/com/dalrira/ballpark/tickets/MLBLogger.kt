/*
 * Supplies one package-wide SLF4J logger, created on first access through the lazy delegate.
 */
package com.dalrira.ballpark.tickets

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal val logger : Lazy<Logger> = lazy { LoggerFactory.getLogger("com.dalrira.ballpark.tickets") }

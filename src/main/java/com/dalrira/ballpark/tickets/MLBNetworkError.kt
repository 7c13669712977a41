/*
 * Abstract base for this package's error types, forwarding message and cause to Exception.
 */
package com.dalrira.ballpark.tickets

abstract class MLBNetworkError(s: String?, e: Throwable?) : Exception(s,e)

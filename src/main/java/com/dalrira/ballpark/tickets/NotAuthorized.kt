/*
 * Authorization error whose message appends the given detail text.
 */
package com.dalrira.ballpark.tickets

/**
 * An empty s would leave a trailing space, so trim yields just "Unauthorized for ticket access".
 */
class NotAuthorized(s: String) : MLBNetworkError("Unauthorized for ticket access $s".trim(), null)

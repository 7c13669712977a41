package com.aldabex.mobile.fortersdk

/**
 * An error a session ran into; a fatal one ends the session.
 */
class SessionError(val cause: Throwable, val fatal: Boolean)

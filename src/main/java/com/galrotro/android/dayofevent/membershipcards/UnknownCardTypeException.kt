/*
 * Throwable subclass that carries only a message, with no cause.
 */
package com.galrotro.android.dayofevent.membershipcards

class UnknownCardTypeException(message: String) : Throwable(message = message)

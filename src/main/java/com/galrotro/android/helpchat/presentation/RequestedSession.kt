/*
 * Account id of the last session request; null means signed out.
 */
package com.galrotro.android.helpchat.presentation

@JvmInline
public value class RequestedSession(val accountId: String?)

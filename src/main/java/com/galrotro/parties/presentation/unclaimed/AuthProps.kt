/*
 * Wraps one RedirectState, the same type that AuthModel stores.
 */
package com.galrotro.parties.presentation.unclaimed

public data class AuthProps(public val redirectState: RedirectState)

package com.dalrira.ballpark.tickets.totp.internal

/**
 * Declares no members, so it serves only as a type.
 */
interface TotpFlowProvider

package com.galrotro.android.contract

/**
 * Declares no members, so implementing it requires no methods.
 */
interface SignInObserver

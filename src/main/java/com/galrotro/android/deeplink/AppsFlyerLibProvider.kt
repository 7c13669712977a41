package com.galrotro.android.deeplink

/**
 * Declares no members, so implementing it requires no methods.
 */
interface AppsFlyerLibProvider

/*
 * Enumerates deep-link service providers: APPSFLYER, ITERABLE, and an UNKNOWN value.
 */
package com.galrotro.android.deeplink.data

enum class ServiceProvider { APPSFLYER, ITERABLE, UNKNOWN }

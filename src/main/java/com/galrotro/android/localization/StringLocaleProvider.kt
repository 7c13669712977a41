package com.galrotro.android.localization

/**
 * Supplies the locale tag of the app's strings (e.g. "en-US"); callers split it on '-'.
 */
typealias StringLocaleProvider = () -> String

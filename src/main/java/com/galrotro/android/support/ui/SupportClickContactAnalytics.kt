package com.galrotro.android.support.ui

/**
 * Sealed, so every implementation must sit in this module and package.
 */
sealed interface SupportClickContactAnalytics {

}

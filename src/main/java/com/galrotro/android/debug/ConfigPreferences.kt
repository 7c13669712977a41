package com.galrotro.android.debug

/**
 * Debug settings the app reads at runtime.
 */
interface ConfigPreferences {
    /**
     * A client id set from the debug screen, or null to use the device's own.
     */
    val sevenpackClientId: String?
}

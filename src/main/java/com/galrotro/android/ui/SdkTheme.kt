/*
 * Holds a process-wide theme id that must be set before requireTheme is called, or requireTheme
 * throws.
 */
package com.galrotro.android.ui

object SdkTheme {
    var theme: Int? = null

    fun requireTheme(): Int {
        return requireNotNull(value = this.theme) {
            "Day of Event theme not set, this is likely due to an SDK misconfiguration. Be sure to set the Day of Event theme before initializing the DoE UI"
        }
    }
}

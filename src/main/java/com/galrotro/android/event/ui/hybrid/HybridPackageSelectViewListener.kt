/*
 * Callback through which the package selection view asks to close its filter.
 */
package com.galrotro.android.event.ui.hybrid

interface HybridPackageSelectViewListener {
    fun closeFilter()
}

/*
 * Launches eventExpiredClicked in lifecycleScope, which cancels it once the lifecycle is
 * destroyed.
 */
package com.galrotro.android.event.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal fun MapboxUiEventFragment.onEventExpiredClicked() {
    lifecycleScope.launch {
        eventExpiredClicked()
    }
}

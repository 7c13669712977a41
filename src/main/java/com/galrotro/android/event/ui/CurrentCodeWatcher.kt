/*
 * Collects the provider's current code stream as a flow into AppliedCodeCollector, suspending
 * until that stream completes.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.GalroTroAccessCodeProvider

import kotlinx.coroutines.rx2.asFlow

internal class CurrentCodeWatcher(
    private val fragment: MapboxUiEventFragment
) {

    suspend operator fun invoke() {
        (fragment.accessCodeProvider as GalroTroAccessCodeProvider)
            .currentCode
            .asFlow()
            .collect(AppliedCodeCollector(fragment))
    }
}

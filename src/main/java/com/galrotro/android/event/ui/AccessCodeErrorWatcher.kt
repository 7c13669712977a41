/*
 * Subscribes the fragment to the provider's error stream as a flow, handing each item to
 * AccessCodeErrorCollector until the stream completes.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.GalroTroAccessCodeProvider

import kotlinx.coroutines.rx2.asFlow

internal class AccessCodeErrorWatcher(
    private val fragment: MapboxUiEventFragment
) {

    suspend operator fun invoke() {
        (fragment.accessCodeProvider as GalroTroAccessCodeProvider)
            .errors
            .asFlow()
            .collect(AccessCodeErrorCollector(fragment))
    }
}

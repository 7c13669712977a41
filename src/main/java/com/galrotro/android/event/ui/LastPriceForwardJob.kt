/*
 * Suspending job that turns the fragment's lastPriceRelay into a Flow and passes every emitted
 * value to a fragment-bound collector.
 */
package com.galrotro.android.event.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.asFlow

internal class LastPriceForwardJob(private val fragment: MapboxUiEventFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.lastPriceRelay.asFlow().collect(MapboxUiEventFragmentSetupDisposables20Collector(fragment))
    }
}

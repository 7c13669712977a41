/*
 * Collector for observing news, invoked as a suspend function given a CoroutineScope.
 */
package com.galrotro.news.view

import kotlinx.coroutines.CoroutineScope

class ObserveNewsCollector() {
    suspend operator fun invoke(scope: CoroutineScope) {
        throw NotImplementedError()
    }
}

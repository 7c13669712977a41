/*
 * Collector called like a function through a suspend invoke that takes a CoroutineScope.
 */
package com.galrotro.news.view

import kotlinx.coroutines.CoroutineScope

class LaunchedNewsObserverCollector() {
    suspend operator fun invoke(scope: CoroutineScope) {
        throw NotImplementedError()
    }
}

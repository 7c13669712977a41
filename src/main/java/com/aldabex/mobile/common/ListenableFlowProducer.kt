/*
 * Forwards non-null values from a MutableListenable into this producer channel until the channel
 * closes, then unregisters. Registering immediately sends any current non-null value.
 */
package com.aldabex.mobile.common

import com.aldabex.mobile.shared.Listener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun <T : Any> ProducerScope<T>.listenToChanges(detectorAsListenable: MutableListenable<out T?>) {
    @Suppress("UNCHECKED_CAST")
    val invoke = Listener { data -> if (data != null) trySend(data as T) }
    detectorAsListenable.register(invoke)
    awaitClose { detectorAsListenable.listeners.remove(invoke) }
}

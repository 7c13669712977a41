/*
 * Forwards each emitted set of visible message keys to the callback the state holds at emit time,
 * so a swapped callback applies without restarting collection.
 */
package com.galrotro.android.notificationhub.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleMessagesCollector(
    private val currentOnMessagesVisible: MutableState<(Set<String>) -> Unit>,
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        currentOnMessagesVisible.value.invoke(value)
    }
}

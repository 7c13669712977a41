/*
 * Holds the event currency as observable state, starting at USD, and offers a non-suspending read
 * of its latest value.
 */
package com.galrotro.event.core

import com.galrotro.domain.common.model.core.CurrencyCode
import kotlinx.coroutines.flow.MutableStateFlow

class EventCurrencyHolder {
    val state: MutableStateFlow<CurrencyCode> = MutableStateFlow(CurrencyCode.USD)

    fun current(): CurrencyCode = state.value
}

/*
 * Runs each card's onShown callback only the first time its key is seen, because shownKeys.add
 * returns false for a key already in the set.
 */
package com.galrotro.mytickets.view

import com.galrotro.mytickets.legacy.MyTicketsItemSpec
import kotlinx.coroutines.flow.FlowCollector

private class CardShownEffectCollector<T>(
    private val shownKeys: MutableSet<String>
) : FlowCollector<T>
{
    override suspend fun emit(value: T) {
        (value as List<MyTicketsItemSpec.Card>).filter { card -> shownKeys.add(card.key) }.forEach { card -> card.onShown.invoke() }
    }
}

/*
 * Dispatches each value by classId. Id 0 pushes a Boolean into the target BehaviorRelay, and any
 * other id reports the value to analytics as a shown Event.
 */
package com.galrotro.android.event.ui.hybrid

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.domain.common.model.event.Event
import io.reactivex.functions.Consumer

internal class SetupDisposablesConsumer(
    private val target: Any,
    private val classId: Int,
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (classId) {
            0 -> (target as BehaviorRelay<Boolean>).accept(t as Boolean)
            else -> (target as HybridEventAnalytics).onEventShown(t as Event)
        }
    }
}

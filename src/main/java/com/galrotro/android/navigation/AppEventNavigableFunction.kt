/*
 * Implements a one-argument function over untyped input, so each branch casts the input to the
 * type its kind expects and throws a ClassCastException when the caller passes something else. The
 * event is fixed at construction and used by every branch.
 */
package com.galrotro.android.navigation

import android.app.Activity
import com.galrotro.android.IntentFactory
import com.galrotro.android.event.ui.quantityupfront.QuantityUpfrontComposables
import com.galrotro.api.model.promotions.EventPromotion
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.presentation.quantityupfront.Model
import com.galrotro.presentation.Async

/**
 * Event-bound function whose behaviour is picked by [kind]:
 * 0 opens the event screen for an activity, 1 falls back to the event's own promotion
 * when the given list is empty, anything else builds the initial quantity-upfront model.
 */
class AppEventNavigableFunction(
    val event: Event,
    val kind: Byte,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val activity = input as Activity
                activity.startActivity(IntentFactory.getEventActivityIntent(activity, event, false))
                // Returns Unit so the activity case still yields a value from the function.
                return Unit
            }
            1 -> {
                // A non-empty list is returned unchanged, and an empty list stays empty when the
                // event has no promotion.
                var list = input as List<*>
                val promotion = event.promotion
                if (list.isEmpty() && promotion != null) {
                    val headline = promotion.headline
                    val additionalInfo = promotion.additionalInfo ?: ""
                    val info = EventPromotion.Unknown.DisplayInfo(additionalInfo, headline)
                    // For example, an empty list and a promotion with headline H and no additional
                    // info yield one Unknown promotion showing H with empty additional info.
                    list = listOf(EventPromotion.Unknown(id = "-1", displayInfo = info))
                }
                return list
            }
            else -> {
                // A null saved state means there is no earlier selection, so the selection stays
                // Uninitialized instead of Success.
                val state = input as QuantityUpfrontComposables.SavedState?
                val async = if (state != null) {
                    Async.Success(state.selection)
                } else {
                    Async.Uninitialized
                }
                return Model(EventId.fromLegacy(event.id), async, true, Async.Uninitialized, event, null)
            }
        }
    }
}

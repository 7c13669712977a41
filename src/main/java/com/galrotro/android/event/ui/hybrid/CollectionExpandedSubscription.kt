package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.Pill
import io.reactivex.disposables.Disposable

/**
 * No take(1), so expansion is logged for the current event and for every later one.
 */
internal class CollectionExpandedSubscription(val controller: HybridPillController, val pill: Pill) : Function0<Disposable> {

    override fun invoke(): Disposable {
        return controller.dependencies.eventRelay.subscribe(
            CollectionEventConsumer(
                controller,
                pill = pill,
                classId = 0,
            ),
        )
    }
}

package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.Pill
import io.reactivex.disposables.Disposable

/**
 * Uses take(1), so selection is logged once, for the current event only.
 */
internal class CollectionSelectedSubscription(val controller: HybridPillController, val pill: Pill) : Function0<Disposable> {

    override fun invoke(): Disposable {
        return controller.dependencies.eventRelay.take(1).subscribe(
            CollectionEventConsumer(
                controller,
                pill = pill,
                classId = 2,
            ),
        )
    }
}

/*
 * Checks once whether the event is tracked as EntityType.EVENT. take(1) keeps only the first
 * result from isTracked, that result goes to the owner's trackingSource, and the Disposable is
 * returned.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.domain.common.model.event.Event
import io.reactivex.disposables.Disposable

internal class ResumeTrackingSubscription(
    private val owner: HybridMapboxUiEventFragment,
    private val event: Event
) : Function0<Disposable> {
    override fun invoke(): Disposable = owner.trackingHandler
        .isTracked(event.id, EntityType.EVENT)
        .take(1L)
        .subscribe(owner.trackingSource)
}

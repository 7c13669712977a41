/*
 * Suspending check that waits for the first isTracked emission for the given event id, queried as
 * an EVENT entity, and returns it.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.fragment

import com.galrotro.android.dayofevent.tracking.EntityType
import kotlinx.coroutines.rx2.awaitFirstOrDefault

internal class GenericListFragmentOnStartTrackedCheck(private val fragment: GenericListFragment) : suspend (Long) -> Boolean {
    override suspend fun invoke(eventId: Long): Boolean = fragment.dayOfEventTracking.isTracked(
        eventId,
        EntityType.EVENT,
    ).awaitFirstOrDefault(null)!!
}

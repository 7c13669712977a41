/*
 * Wraps a listings flow so that every collector receives responses filtered through
 * UnavailableListingsCollector. The source is collected again on each collect call, so the
 * filtering is applied separately for each collector.
 */
package com.galrotro.android.ui.activities

import com.galrotro.domain.common.model.listings.ListingsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnavailableListingsFlow(
    private val source: Flow<ListingsResponse>,
    private val activity: GAEventActivity,
) : Flow<ListingsResponse> {
    override suspend fun collect(collector: FlowCollector<ListingsResponse>) {
        source.collect(
            collector = UnavailableListingsCollector(
                collector = collector,
                activity = activity,
            ),
        )
    }
}

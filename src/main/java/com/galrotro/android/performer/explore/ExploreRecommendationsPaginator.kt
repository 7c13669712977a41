/*
 * Paginator contract for recommendation lists, exposing the holder that publishes each ViewModel.
 */
package com.galrotro.android.performer.explore

import com.galrotro.android.contract.Paginator
import com.galrotro.android.rx.paginator.RxGalroTroPaginator
import com.galrotro.api.model.Recommendation

interface ExploreRecommendationsPaginator : Paginator {
    public data class ViewModel(val recommendations: List<Recommendation>)

    public val holder: RxGalroTroPaginator.PaginatedHolder<ViewModel>

    /**
     * Sets the performer ids that seed the recommendation requests.
     */
    public fun setPerformerIds(performerIds: List<Long>)
}

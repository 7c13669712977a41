/*
 * Models an all-events list as either paginated upcoming events, paired with the load state of the
 * last page, or an empty state. The last page is loading, loaded, or failed with failure props.
 */
package com.galrotro.performer.presentation.props

import com.galrotro.domain.common.presentation.GalroTroApiFailureProps
import com.galrotro.presentation.props.PaginatableProps
import com.galrotro.presentation.props.RetriableProps

sealed class AllEventsView {
    data class UpcomingEvents(
        val events: PaginatableProps<EventItemProps>,
        val lastPage: RetriableProps<LastPage>,
    ) : AllEventsView()

    /**
     * A null onTrackPressed leaves no track action to call.
     */
    data class NoUpcomingEvents(
        val onTrackPressed: (() -> Unit)?,
    ) : AllEventsView()

    sealed class LastPage {
        data object Loading : LastPage()
        data object Loaded : LastPage()
        /**
         * Implements GalroTroApiFailureProps, so failure handling can read failureProps straight
         * from this state.
         */
        data class Failure(
            override val failureProps: GalroTroApiFailureProps.Props,
        ) : LastPage(),
            GalroTroApiFailureProps
    }
}

package com.galrotro.android.notificationhub.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.notificationhub.presentation.Model
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.presentation.Async

/**
 * Initial-model factory handed to the runtime helper: builds an empty [Model] stamped with the
 * current time and the screen's page view id.
 */
internal class InitialModelFactory(
    private val pageViewId: MutableState<PageViewId>,
) : (Void?) -> Model {

    /**
     * pageViewId is read at call time, so each model uses the current id. The Void parameter is
     * ignored. Every collection starts empty, and selectedEventTime is 0 with no event selected.
     */
    override fun invoke(p1: Void?) = Model(
        startTime = System.currentTimeMillis(),
        id = pageViewId.value.value,
        pageLoadSequence = Async.Uninitialized,
        deleteRecentMessageIds = emptySet(),
        undoDeleteButtonVisible = false,
        visibleImpressions = emptySet(),
        listIsPrepended = false,
        canReturnToList = false,
        messageDeleteTimers = emptyMap(),
        selectedNotificationTypeFilters = emptySet(),
        selectedEvent = null,
        selectedEventTime = 0,
        contentElements = emptyList(),
        showProgress = false,
    )
}

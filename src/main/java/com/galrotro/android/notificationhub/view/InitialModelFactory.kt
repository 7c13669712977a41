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
     * ignored. Every collection starts empty, nothing is tracked yet and the sign-in state is unknown.
     */
    override fun invoke(p1: Void?) = Model(
        nowMillis = System.currentTimeMillis(),
        pageViewId = pageViewId.value.value,
        messages = Async.Uninitialized,
        newMessageIds = emptySet(),
        hasSnapshottedNewMessages = false,
        shownMessageIds = emptySet(),
        hasTrackedHubShown = false,
        hasTrackedHubClosed = false,
        claimStates = emptyMap(),
        claimedCodes = emptySet(),
        isLoggedIn = null,
        sessionGeneration = 0,
        pendingAuthClaims = emptyList(),
        isRetrying = false,
        isFirstLoad = true,
    )
}

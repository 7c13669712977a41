/*
 * Turns the stream of the signed-in user into a yes/no flag and sends a message only when that
 * flag changes.
 */
package com.galrotro.android.browse.presentation.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * launchIn runs collection in the receiver scope, and the returned Job stops it. Switching from
 * userA to userB sends nothing, because both map to true.
 */
internal suspend fun CoroutineScope.observeAuthUserMessages(
    effects: BrowseListEffects,
    dispatch: (Message) -> Unit,
): Job =
    effects.observeAuthUserLogic()
        .map { it != null }
        .distinctUntilChanged()
        .onEach { dispatch(Message.OnAuthStateChanged(it)) }
        .launchIn(this)

/*
 * Runs a suspending load with a 30-second limit. On timeout the load is cancelled and null is
 * returned.
 */
package com.galrotro.android.browse.presentation

import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal val BROWSE_LOAD_TIMEOUT: Duration = 30.seconds

internal suspend fun <T> withBrowseLoadTimeout(load: suspend () -> T): T? {
  return withTimeoutOrNull(BROWSE_LOAD_TIMEOUT) { load() }
}

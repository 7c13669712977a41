package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Effect block returned by the tracker effect services; its callback argument is never called.
 */
typealias TrackerLambdaBlockType = suspend CoroutineScope.((Any?) -> Unit) -> Unit

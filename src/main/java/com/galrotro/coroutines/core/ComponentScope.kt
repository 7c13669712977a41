package com.galrotro.coroutines.core

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * A [CoroutineScope] backed by a [SupervisorJob], so that if one child coroutine fails, it does not affect the others.
 */
class ComponentScope : CoroutineScope {
    /**
     * No dispatcher is set, so launches that name none run on Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob()
}

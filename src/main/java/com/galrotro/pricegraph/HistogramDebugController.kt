package com.galrotro.pricegraph

import io.reactivex.Observable

/**
 * Debug settings of the price graph: how its bin width is determined, and whether bins are drawn
 * as plain indices.
 */
interface HistogramDebugController {
    fun binWidthDeterminationStrategy(): Observable<BinDeterminationStrategy>

    fun debugMode(): Observable<Boolean>

    enum class BinDeterminationStrategy {
        FREEDMAN_DIACONIS,
        FIXED_NUMBER,
    }
}

package com.galrotro.pricegraph

import io.reactivex.Observable

/**
 * Release settings: the Freedman-Diaconis bin width, and no debug drawing.
 */
class HistogramDebugControllerImpl : HistogramDebugController {
    override fun binWidthDeterminationStrategy(): Observable<HistogramDebugController.BinDeterminationStrategy> =
        Observable.just(HistogramDebugController.BinDeterminationStrategy.FREEDMAN_DIACONIS)

    override fun debugMode(): Observable<Boolean> = Observable.just(false)
}

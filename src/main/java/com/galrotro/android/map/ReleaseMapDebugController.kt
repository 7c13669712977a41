/*
 * Answers both map debug switches with Observable.just(false): each stream emits false once and
 * completes, so the fps display and simulated load failures stay off.
 */
package com.galrotro.android.map

import com.galrotro.android.sevenpack.SevenpackClient

import io.reactivex.Observable

class ReleaseMapDebugController(
    private val sevenpackClient: SevenpackClient,
) : MapDebugController {
    // RELEASE: these will always return false
    override fun showFps(): Observable<Boolean> = Observable.just(false)
    override fun simulateLoadFailure(): Observable<Boolean> = Observable.just(false)
}

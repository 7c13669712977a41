package com.galrotro.android.map

import io.reactivex.Observable

/**
 * Debug switches for the map, exposed as RxJava 2 streams.
 */
interface MapDebugController {

    /**
     * When true, mapbox should display fps
     */
    fun showFps(): Observable<Boolean>

    /**
     * When true, map loads are made to fail
     */
    fun simulateLoadFailure(): Observable<Boolean>
}

/*
 * Creates one thread per task, each named MapWorkScheduler, so every thread it makes shares that
 * name.
 */
package com.galrotro.maps.mapbox

import java.util.concurrent.ThreadFactory

internal class MapWorkThreadFactory : ThreadFactory {

    private val threadName = "MapWorkScheduler"

    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, threadName)
    }
}

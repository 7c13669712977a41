/*
 * Template for workers: doWork injects dependencies from the main component through injectSelf,
 * logs the input map, calls the subclass's run, then logs its Result and isStopped. onStopped
 * signals stoppedRelay so running code can watch for cancellation.
 */
package com.galrotro.android.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils

/**
 * Worker that injects itself from the main component before running and logs when it starts and finishes.
 */
abstract class LifecycleBoundWorker<Injector>(
    context: Context,
    workerParams: WorkerParameters,
    private val injectorComponentName: String? = null,
) : Worker(context, workerParams) {

    protected val className = this::class.java.simpleName

    /**
     * BehaviorRelay replays its last value, so subscribing after onStopped still sees the stop.
     */
    protected val stoppedRelay = BehaviorRelay.create<Unit>()

    lateinit var logger: Logger

    final override fun doWork(): Result {
        // Must come before the log calls, since logger is lateinit and is assigned only through
        // injectSelf.
        injectSelf(
            injector = GalroTroDaggerUtils.getMainComponent(
                context = applicationContext,
                serviceName = injectorComponentName,
            ),
        )

        val inputData = this.inputData.keyValueMap

        logger.d(tag = "LifecycleBoundWorker", message = "starting $className with input $inputData")

        val result = this.run()

        logger.d(tag = "LifecycleBoundWorker", message = "finished $className with result $result, isStopped = $isStopped")
        return result
    }

    protected abstract fun run(): Result

    protected abstract fun injectSelf(injector: Injector)

    final override fun onStopped() {
        stoppedRelay.accept(Unit)
    }
}

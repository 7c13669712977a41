/*
 * Sends prompt dismissals to the backend and records experiment participation through analytics.
 * dismiss turns the device ids into an AllIds value, then calls dismissPrompt on the api scheduler
 * as a fire-and-forget request, passing any error to the crash reporter. participate checks each
 * experiment against a concurrent set that lasts as long as this instance, so an experiment is
 * tracked again only if an earlier attempt threw.
 */
package com.galrotro.android.prompts

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.analytics.DeviceInfoHandler
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.domain.common.model.meta.MetaExperiment
import com.galrotro.java.tracker.TsmExperimentParticipate

import java.util.concurrent.CopyOnWriteArraySet

class PromptClientImpl(
    private val api: GalroTroApiV2,
    private val analytics: Analytics,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
    private val crashReporter: CrashReporter,
    deviceInfoHandler: DeviceInfoHandler,
) : PromptClient {
    companion object {
        data class AllIds(
            val advertisingId: String,
            val androidId: String
        )
    }

    /**
     * Copy-on-write set, so concurrent participate calls can read and add without external
     * locking; equality follows MetaExperiment.equals.
     */
    private val experimentSet: MutableSet<MetaExperiment> =
        CopyOnWriteArraySet()

    /**
     * Only the pipeline is built here; no id lookup runs until dismiss subscribes to it.
     */
    private val allIdsSingle = deviceInfoHandler.advertisingIdAndAndroidId()
        .map { adIdDevId -> AllIds(advertisingId = adIdDevId.first, androidId = adIdDevId.second) }

    override fun dismiss(promptId: String?) {
        // A null promptId sends no request.
        if (promptId != null) {
            val eventId: Int? = null
            // The returned disposable is not kept, and errors go to failsafe instead of reaching
            // the caller.
            allIdsSingle
                .subscribeOn(rxSchedulerFactory2.api())
                .flatMapCompletable { ids ->
                    api.apiService.dismissPrompt(
                        promptId,
                        ids.androidId,
                        ids.androidId,
                        ids.advertisingId,
                        if (eventId != null) mapOf("event_id" to eventId.toString()) else emptyMap()
                    )
                }
                .subscribe({
                }, { error ->
                    crashReporter.failsafe(error)
                })
        }
    }

    override fun participate(experiments: List<MetaExperiment>?) {
        experiments?.forEach { experiment ->
            if (experimentSet.add(experiment)) {
                val name = experiment.name
                val bucket = experiment.bucket
                try {
                    analytics.track(TsmExperimentParticipate(name, bucket))
                } catch (e: Throwable) {
                    // Removed again if track throws, so this experiment stays eligible on
                    // a later call.
                    experimentSet.remove(experiment)
                    // Rethrowing ends the forEach, so later experiments in the same list are not
                    // processed in this call.
                    throw e
                }
            }
        }
    }
}

/*
 * Builds a HybridRoutingExtraHandler around an empty Intent, passing the same Intent to its nested
 * MapboxEventExtraHandler, with event APIs whose Singles never emit, so no network result can
 * arrive. The RxJava computation scheduler is replaced by a TestScheduler to control time. The
 * error state delegate is registered before the request, and the test records each failure message
 * it receives. Teardown restores the real schedulers for later tests.
 */
package com.galrotro.android.event.navigation

import android.app.Application
import android.content.Intent
import com.galrotro.android.log.NoopLogger
import com.galrotro.android.maps.data.MapDataDebugController
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory2
import com.galrotro.android.utilities.datetime.iso8601.Iso8601Parser
import com.galrotro.api.model.response.EventsResponse
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.data.api.galrotro.EventApi
import com.galrotro.event.data.api.galrotro.EventBySlugAndDateApi
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The hybrid routing handler tells the screen's error state delegate when loading the event fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HybridRoutingExtraHandlerTest {

    /**
     * Clears the computation scheduler handler so the TestScheduler does not leak into other
     * tests.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun aFailedLoadReachesTheErrorStateDelegate() {
        // Drives the 250 ms request throttle without waiting.
        val time = TestScheduler()
        // Set before the handler is built, so any use of the computation scheduler, at
        // construction or later, gets the test scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        // Carries no extras, so the handler has no event information to route on.
        val intent = Intent()
        val eventApi = object : EventApi {
            // Never emits and never fails, so a failure recorded below cannot come from this API.
            override fun event(eventId: Long, previewToken: String?) = Single.never<Event>()
        }
        val slugApi = object : EventBySlugAndDateApi {
            override fun eventBySlugAndDate(performerSlug: String, eventRangeStart: Date, eventRangeEnd: Date) =
                Single.never<EventsResponse>()
        }
        val schedulers = SingleSchedulerRxSchedulerFactory2()
        val handler = HybridRoutingExtraHandler(
            intent, eventApi, schedulers, NoopLogger(),
            MapboxEventExtraHandler(
                intent, eventApi, slugApi, Iso8601Parser.Impl { SimpleDateFormat("yyyy-MM-dd") },
                schedulers, NoopLogger(), MapDataDebugController(),
            ),
        )
        // Nullable because Throwable.message can be null.
        val failures = mutableListOf<String?>()
        handler.setErrorStateDelegate(object : EventExtraHandler.ErrorStateDelegate {
            override fun onEventLoadingFailed(throwable: Throwable) {
                failures += throwable.message
            }
        })

        // Virtual time is moved past the 250 ms window before the request, and it is not advanced
        // again before the assertion.
        time.advanceTimeBy(250, TimeUnit.MILLISECONDS)
        handler.requestEvent()

        // Expects exactly one failure with this message; a second delivery or a different message
        // fails the test.
        assertEquals(listOf("No event information provided"), failures)
    }
}

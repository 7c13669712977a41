/*
 * Fetches venue availability for one event in the background. When the response carries an event
 * id, it maps the response into menu buttons and dispatches a root-menu-retrieved message.
 * Dependencies are injected at the start of doWork, so the injected fields must not be read
 * earlier. Network failures are retried until the attempt limit is reached, and other errors are
 * rethrown.
 */
package com.galrotro.venue.commerce.android.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.venue.commerce.android.di.worker.VenueCommerceWorkerInjector
import com.galrotro.venue.commerce.android.retrofit.CyneTorAvailabilityApi
import com.galrotro.venue.commerce.domain.boundary.CyneTorAvailabilityResponseMapper
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import java.io.IOException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import retrofit2.HttpException

internal class MenuItemFetchingWorker(private val context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        const val EVENT_ID_KEY = "event_id"
        private const val MAXIMUM_ATTEMPT_COUNT = 7
    }

    @Inject
    lateinit var availabilityApi: CyneTorAvailabilityApi
    @Inject
    lateinit var availabilityResponseMapper: CyneTorAvailabilityResponseMapper
    @Inject
    lateinit var venueCommerceMessageDispatcher: MessageDispatcher<VenueCommercePresentation.Message>
    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    override fun doWork(): Result {
        (GalroTroDaggerUtils.getMainComponent(context, null) as VenueCommerceWorkerInjector).inject(this)
        // The id is null when the input lacks the key, and it is then passed to the API unchanged.
        val eventId = inputData.getString(EVENT_ID_KEY)
        val response = try {
            availabilityApi
                .availability(
                    eventId = eventId,
                    cyneTorVersion = "2",
                )
                .subscribeOn(rxSchedulerFactory.api())
                .blockingGet()
        } catch (error: Throwable) {
            // Only an exact RuntimeException is unwrapped to its cause, because a blocking call
            // can rethrow checked exceptions such as IOException and TimeoutException only in that
            // wrapper; subclasses, HttpException among them, are matched as they are.
            when (if (error.javaClass == RuntimeException::class.java) error.cause ?: error else error) {
                is HttpException, is TimeoutException, is IOException -> {
                    // runAttemptCount starts at 0, so failures with counts 0 to 6 ask for a retry
                    // and a failure with count 7 throws instead.
                    if (runAttemptCount >= MAXIMUM_ATTEMPT_COUNT) {
                        throw RuntimeException("Maximum retries reached")
                    }
                    return Result.retry()
                }
                else -> throw error
            }
        }

        // The message carries the event id found in the response, not the requested one; if any
        // link in the chain is null nothing is dispatched, yet the work still reports success.
        response.availability?.fabs?.firstOrNull()?.meta?.cyneTorConfig?.eventId?.let { loadedEventId ->
            val menuItems = availabilityResponseMapper.mapToButtons(response)
            venueCommerceMessageDispatcher(VenueCommercePresentation.Message.Public.RootMenuRetrieved(loadedEventId, menuItems))
        }

        return Result.success()
    }
}

/*
 * Refreshes the user's tickets as a WorkManager background job. doWork first fills its fields from
 * the main Dagger component, then stops early unless at least 20 hours have passed since the last
 * recorded success and the user is logged in. Otherwise it launches two listeners, one on the
 * controller's output and one on the repository's stored stream, before starting a reload. When
 * both emit, it records the success time; otherwise it asks WorkManager to retry, up to a limit.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.RequestType
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.utilities.preferences.AppPreferences

import javax.inject.Inject

import kotlin.math.abs
import kotlin.time.Duration.Companion.hours

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.rx2.awaitSingle
import kotlinx.coroutines.withContext

class MyTicketsFetchWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    /**
     * Set by the inject call at the top of doWork; reading any injected field before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var myTicketsBuzzfeedController: MyTicketsBuzzfeedController

    @Inject
    lateinit var myTicketsRepository: MyTicketsRepositoryImpl

    /**
     * Cast to AppPreferences wherever the fetch time is read or written, so the bound
     * implementation must be one.
     */
    @Inject
    lateinit var preferences: DayOfEventRepositoryPreferences

    @Inject
    lateinit var authController: AuthController

    override suspend fun doWork(): Result {
        (GalroTroDaggerUtils.getMainComponent(applicationContext, DayOfEventRepositoryInjector.COMPONENT_NAME)
            as DayOfEventRepositoryInjector)
            .inject(this)

        // Don't run this worker more than once every 20 hours (i.e. once a day)
        val now = System.currentTimeMillis()

        // abs also treats a stored time later than now as recent. Example: last success at 0 ms
        // and now at 72,000,000 ms (exactly 20 hours), the gap is not below the limit, so the
        // fetch runs.
        if (abs(now - (preferences as AppPreferences).successfulLastFetchTimeInSystemMillis) < 20.hours.inWholeMilliseconds) {
            // Returning success for a skipped run keeps WorkManager from scheduling a retry.
            return Result.success()
        }

        // Only run this if we have credentials available
        if ((authController as AuthControllerImpl).isLoggedIn.not()) {
            return Result.success()
        }

        return withContext(Dispatchers.IO) {
            // skip(1) ignores the first emitted value, and the filter drops every other state, so
            // the job completes on the first later output whose state is Complete or NoMoreNext.
            val buzzfeedOutputJob = async {
                myTicketsBuzzfeedController
                    .output
                    .skip(1)
                    .filter { it.state is MyTicketsBuzzfeedState.Complete || it.state is MyTicketsBuzzfeedState.NoMoreNext }
                    .take(1)
                    .awaitSingle()
            }

            // Completes with the second value of the stored stream, because the first one is
            // skipped.
            val myTicketsStorageJob = async {
                myTicketsRepository
                    .stored
                    .skip(1)
                    .take(1)
                    .awaitSingle()
            }

            // Both listeners are launched before this call, and each waits on what follows from
            // it.
            myTicketsBuzzfeedController.reload(RequestType.ApplicationDriven())

            // Any error from either job, such as awaitSingle finding no value, becomes null here
            // and falls through to the retry branch.
            runCatching { awaitAll(buzzfeedOutputJob, myTicketsStorageJob) }
                .getOrNull()
                ?.let {
                    // If we succeed, update our cached items based on the response
                    (preferences as AppPreferences).successfulLastFetchTimeInSystemMillis = System.currentTimeMillis()

                    Result.success()
                } ?: run {
                // If we failed, retry. We don't retry forever though - once we have retried
                // 5 times, we assume something is wrong (e.g. API error response)
                if (runAttemptCount < 5) {
                    // runAttemptCount starts at 0, so attempts 0 to 4 retry, and the sixth run,
                    // with a count of 5, throws.
                    Result.retry()
                } else {
                    // error throws IllegalStateException out of doWork instead of returning a
                    // Result.
                    error("Maximum retries reached")
                }
            }
        }
    }
}

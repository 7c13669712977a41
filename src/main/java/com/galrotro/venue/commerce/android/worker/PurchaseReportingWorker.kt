/*
 * Reports a completed purchase to the purchase reporting API, using the session and order ids from
 * the work input, and blocks until the call completes. A missing input id fails the run at once
 * without a retry. Network failures are retried up to the attempt limit. The final failure is sent
 * to the crash reporter before it is thrown.
 */
package com.galrotro.venue.commerce.android.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.venue.commerce.android.di.worker.VenueCommerceWorkerInjector
import com.galrotro.venue.commerce.android.retrofit.CyneTorReportClientPurchaseApi
import com.galrotro.venue.commerce.api.galrotro.ReportClientPurchaseRequest
import java.io.IOException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import retrofit2.HttpException

internal class PurchaseReportingWorker(
    private val context: Context,
    private val params: WorkerParameters,
) : Worker(context, params) {
    companion object {
        const val SESSION_ID_KEY = "session_id_key"
        const val ORDER_ID_KEY = "order_id_key"
        private const val MAXIMUM_ATTEMPT_COUNT = 7
    }

    @Inject
    lateinit var reportClientPurchaseApi: CyneTorReportClientPurchaseApi

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var crashReporter: CrashReporter

    override fun doWork(): Result {
        (GalroTroDaggerUtils.getMainComponent(context, null) as VenueCommerceWorkerInjector).inject(this)
        // Both ids are required; throwing here ends the run instead of asking for a retry, since a
        // retry would read the same input.
        val sessionId = params.inputData.getString(SESSION_ID_KEY) ?: run {
            throw RuntimeException("Missing session_id_key in work params.")
        }
        val orderId = params.inputData.getString(ORDER_ID_KEY) ?: run {
            throw RuntimeException("Missing order_id_key in work params.")
        }
        try {
            reportClientPurchaseApi
                .reportClientPurchase(
                    body = ReportClientPurchaseRequest(
                        sessionId = sessionId,
                        orderId = orderId,
                    )
                ).blockingAwait()
        } catch (error: Throwable) {
            // An exact RuntimeException is replaced by its cause so that wrapped checked network
            // errors are recognised, while subclasses such as HttpException are matched directly.
            when (if (error.javaClass == RuntimeException::class.java) error.cause ?: error else error) {
                is HttpException, is TimeoutException, is IOException -> {
                    if (runAttemptCount >= MAXIMUM_ATTEMPT_COUNT) {
                        // Because runAttemptCount starts at 0, the run with count 7 is the first
                        // to stop retrying; the exception is logged before it is thrown.
                        throw RuntimeException("Maximum retries reached for session_id: $sessionId.").also {
                            crashReporter.logExceptionDeprecated(it)
                        }
                    }

                    return Result.retry()
                }
                else -> throw error
            }
        }

        return Result.success()
    }
}

// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which no registry here serves: only what the app calls.
package com.firebase.jobdispatcher

import android.content.Context

/**
 * Runs jobs inside this process: each job's service is started when its window opens. Jobs are
 * kept in memory only, so they do not survive the process, and constraints are not waited for.
 */
public class GooglePlayDriver(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    internal fun schedule(job: Job): Int {
        JobRunner.schedule(appContext, job, job.trigger.windowStart.toLong() * 1000L)
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS
    }

    internal fun cancel(tag: String): Int {
        JobRunner.cancel(tag)
        return FirebaseJobDispatcher.CANCEL_RESULT_SUCCESS
    }
}

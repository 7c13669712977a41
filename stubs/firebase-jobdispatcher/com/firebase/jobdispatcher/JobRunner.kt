// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which no registry here serves: only what the app calls.
package com.firebase.jobdispatcher

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

/** The in-process job table: pending start timers by tag and the jobs they belong to. */
internal object JobRunner {
    const val ACTION_EXECUTE: String = "com.firebase.jobdispatcher.ACTION_EXECUTE"
    const val EXTRA_TAG: String = "com.firebase.jobdispatcher.TAG"
    private const val TAG = "FJD.JobRunner"
    private const val RETRY_DELAY_MS = 30_000L

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val jobs = HashMap<String, Job>()
    private val timers = HashMap<String, Runnable>()

    /**
     * Starts [job]'s service after [delayMs]. A job already known under the same tag is kept
     * unless [job] asks to replace it.
     */
    fun schedule(context: Context, job: Job, delayMs: Long) {
        synchronized(this) {
            if (!job.shouldReplaceCurrent && jobs.containsKey(job.tag) && jobs[job.tag] !== job) return
            timers.remove(job.tag)?.let(handler::removeCallbacks)
            jobs[job.tag] = job
            val start = Runnable { start(context, job) }
            timers[job.tag] = start
            handler.postDelayed(start, delayMs)
        }
    }

    fun cancel(tag: String) {
        synchronized(this) {
            timers.remove(tag)?.let(handler::removeCallbacks)
            jobs.remove(tag)
        }
    }

    fun jobFor(tag: String): Job? = synchronized(this) { jobs[tag] }

    /** Called when a run ends: retries, repeats or forgets the job. */
    fun finished(context: Context, job: Job, needsReschedule: Boolean) {
        when {
            jobFor(job.tag) !== job -> Unit // cancelled or replaced meanwhile
            needsReschedule -> schedule(context, job, RETRY_DELAY_MS)
            job.isRecurring -> schedule(context, job, job.trigger.windowStart.toLong() * 1000L)
            else -> synchronized(this) { if (jobs[job.tag] === job && !timers.containsKey(job.tag)) jobs.remove(job.tag) }
        }
    }

    private fun start(context: Context, job: Job) {
        synchronized(this) {
            if (timers[job.tag] != null) timers.remove(job.tag)
            if (jobs[job.tag] !== job) return
        }
        val intent = Intent(ACTION_EXECUTE).setClass(context, job.service).putExtra(EXTRA_TAG, job.tag)
        val started = try {
            context.startService(intent) != null
        } catch (e: RuntimeException) {
            // Background start limits or a missing service declaration.
            Log.w(TAG, "Could not start the service for job " + job.tag, e)
            false
        }
        if (!started) finished(context, job, needsReschedule = false)
    }
}

// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which no registry here serves: only what the app calls.
package com.firebase.jobdispatcher

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * A service that runs scheduled jobs. [onStartJob] returns true when work goes on in the
 * background, which must then end with [jobFinished]. The service stops itself once no job is
 * running.
 */
public abstract class JobService : Service() {

    private val running = HashSet<String>()
    private var lastStartId = 0

    public abstract fun onStartJob(job: JobParameters): Boolean

    public abstract fun onStopJob(job: JobParameters): Boolean

    /** Ends [job]; with [needsReschedule] it is tried again later. */
    public fun jobFinished(job: JobParameters, needsReschedule: Boolean) {
        val wasRunning = synchronized(running) { running.remove(job.tag) }
        if (!wasRunning) return
        (job as? Job)?.let { JobRunner.finished(applicationContext, it, needsReschedule) }
        stopWhenIdle()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        synchronized(running) { lastStartId = startId }
        val tag = intent?.takeIf { it.action == JobRunner.ACTION_EXECUTE }?.getStringExtra(JobRunner.EXTRA_TAG)
        val job = tag?.let(JobRunner::jobFor)
        if (job == null) {
            stopWhenIdle()
            return START_NOT_STICKY
        }
        val alreadyRunning = synchronized(running) { !running.add(job.tag) }
        if (!alreadyRunning && !onStartJob(job)) {
            jobFinished(job, false)
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun stopWhenIdle() {
        val startId = synchronized(running) { if (running.isEmpty()) lastStartId else -1 }
        if (startId >= 0) stopSelf(startId)
    }
}

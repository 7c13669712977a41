// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which no registry here serves: only what the app calls.
package com.firebase.jobdispatcher

/** Schedules and cancels jobs through [driver]. */
public class FirebaseJobDispatcher(private val driver: GooglePlayDriver) {

    public fun newJobBuilder(): Job.Builder = Job.Builder()

    public fun schedule(job: Job): Int = driver.schedule(job)

    public fun cancel(tag: String): Int = driver.cancel(tag)

    public companion object {
        public const val SCHEDULE_RESULT_SUCCESS: Int = 0
        public const val CANCEL_RESULT_SUCCESS: Int = 0
    }
}

// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which no registry here serves: only what the app calls.
package com.firebase.jobdispatcher

import android.os.Bundle

/** What a [JobService] is told about the job it runs. */
public interface JobParameters {
    public val tag: String
    public val extras: Bundle?
}

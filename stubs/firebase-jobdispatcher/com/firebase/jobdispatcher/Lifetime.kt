// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which no registry here serves: only what the app calls.
package com.firebase.jobdispatcher

/** How long a scheduled job is kept. Jobs live in this process's memory, so both end with it. */
public object Lifetime {
    public const val UNTIL_NEXT_BOOT: Int = 1
    public const val FOREVER: Int = 2
}

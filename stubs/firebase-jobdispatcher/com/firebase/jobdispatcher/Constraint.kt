// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which no registry here serves: only what the app calls.
package com.firebase.jobdispatcher

/** Conditions a job asks for. This minimal dispatcher records them but does not wait for them. */
public object Constraint {
    public const val ON_UNMETERED_NETWORK: Int = 1
    public const val ON_ANY_NETWORK: Int = 2
    public const val DEVICE_CHARGING: Int = 4
}

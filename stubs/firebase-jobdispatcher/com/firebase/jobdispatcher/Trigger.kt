// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which no registry here serves: only what the app calls.
package com.firebase.jobdispatcher

/** When a job may run: between [windowStart] and [windowEnd] seconds after it is scheduled. */
public class Trigger private constructor(
    public val windowStart: Int,
    public val windowEnd: Int,
) {
    public companion object {
        @JvmStatic
        public fun executionWindow(windowStart: Int, windowEnd: Int): Trigger {
            require(windowStart >= 0) { "Window start can't be less than 0" }
            require(windowEnd >= windowStart) { "Window end can't be less than window start" }
            return Trigger(windowStart, windowEnd)
        }
    }
}

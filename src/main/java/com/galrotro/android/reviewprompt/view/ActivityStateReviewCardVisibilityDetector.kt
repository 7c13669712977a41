package com.galrotro.android.reviewprompt.view

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Holds only the wrapper activity's class name. Each prompt request builds its own [Watch] with
 * that name, so separate requests share no state.
 */
class ActivityStateReviewCardVisibilityDetector {

    /**
     * The fully-qualified name of the PlayCore `PlayCoreDialogWrapperActivity` that hosts the
     * in-app review card. It is matched by class name.
     */
    @VisibleForTesting
    val wrapperActivityClassName: String = "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"

    /**
     * A one-shot watch on a single review-prompt request. When the in-app review card is shown,
     * [wrapperActivityClassName] resumes, or [host] (which
     * [com.google.android.play.core.review.ReviewManager.launchReviewFlow] was launched from)
     * pauses or is destroyed. Any of these events, observed via
     * [Application.ActivityLifecycleCallbacks], settles the watch as having shown the card.
     *
     * If the watch is settled as not shown while [host] is still resumed, [onCardNotShown] fires.
     *
     * Settling unregisters the listener, so nothing stays hooked into the application afterwards.
     */
    class Watch(
        private val host: Activity,
        private val onCardNotShown: () -> Unit,
        private val wrapperActivityClassName: String,
    ) : Application.ActivityLifecycleCallbacks {

        val application: Application = host.application
        /**
         * Each watch has its own handler, so clearing all of its callbacks in settle only drops
         * this watch's timeout.
         */
        val handler = Handler(Looper.getMainLooper())
        /**
         * Settling can be triggered by the timeout and by several lifecycle events; this flag
         * makes only the first of them count.
         */
        private var isSettled = false

        /**
         * The lifecycle event that [settle]s this watch as having shown the card: the wrapper
         * activity resumes when the review card is opened.
         */
        override fun onActivityResumed(activity: Activity) {
            // The wrapper activity is compared by class name string, so any activity whose class
            // has exactly that name counts.
            if (activity.javaClass.name == wrapperActivityClassName) {
                settle(shown = true)
            }
        }

        /**
         * The lifecycle events that [settle] this watch as having shown the card -- the host is
         * paused or destroyed.
         */
        override fun onActivityPaused(activity: Activity) {
            // Identity check: only this exact host instance settles the watch, not another
            // instance of the same activity class.
            if (activity === host) settle(shown = true)
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity === host) settle(shown = true)
        }

        // unused callbacks
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        /**
         * Classifies the watch once: drops any pending timeout, then unregisters this listener.
         *
         * If [shown] is false and the host is still resumed, notifies [onCardNotShown].
         */
        fun settle(shown: Boolean) {
            if (isSettled) return
            // Set before unregistering and notifying, so a settle call made during that work
            // returns early.
            isSettled = true
            handler.removeCallbacksAndMessages(null)
            application.unregisterActivityLifecycleCallbacks(this)
            // If the host is not a LifecycleOwner, the state check yields null rather than true,
            // so onCardNotShown never fires.
            if (!shown && (host as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                onCardNotShown.invoke()
            }
        }
    }
}

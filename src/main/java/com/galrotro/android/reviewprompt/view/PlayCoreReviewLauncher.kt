package com.galrotro.android.reviewprompt.view

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.utilities.openPlayStoreListing
import kotlin.jvm.internal.Ref

/**
 * Drives the Play Core in-app review SDK ([ReviewManager]) for a single review-prompt request:
 * requests a [ReviewInfo] flow, launches it, and for user-initiated prompts watches whether the
 * in-app card was actually surfaced.
 */
class PlayCoreReviewLauncher(
    private val crashReporter: CrashReporter,
) {
    /**
     * Each request creates its own ReviewManager from the application context, not from the
     * activity.
     */
    private val reviewManagerFactory: (Context) -> ReviewManager = { context ->
        ReviewManagerFactory.create(context)
    }

    private val openPlayStoreListing: (Context) -> Unit = { context ->
        com.galrotro.android.utilities.openPlayStoreListing(context)
    }

    private val cardVisibilityDetector = ActivityStateReviewCardVisibilityDetector()

    /**
     * Requests and launches the in-app review flow.
     *
     * [shouldLaunch] is a per-request veto, evaluated once the [ReviewInfo] arrives: the flow is
     * launched only when it returns `true`.
     *
     * Errors are only surfaced for user-initiated prompts: they are logged to [crashReporter] and
     * fall back to the Play Store listing, as does a user-initiated prompt whose card was not
     * shown. Auto-prompts are invisible to the crash reporter and never open the listing.
     */
    fun requestReview(activity: Activity, isUserInitiated: Boolean, shouldLaunch: () -> Boolean) {
        val reviewManager = reviewManagerFactory(activity.applicationContext)
        // Shared by every fallback path of this request. Once set, later launch failures or
        // timeouts open nothing, so the listing opens at most once.
        val cardWasNotShown = Ref.BooleanRef()

        reviewManager
            .requestReviewFlow()
            .addOnCompleteListener { requestTask ->
                val reviewInfo = if (requestTask.isSuccessful) requestTask.result else null
                // A failed task and a successful task with a null result are both handled as a
                // failure.
                if (reviewInfo == null) {
                    val e = requestTask.exception
                    // A failed task can carry no exception. Nothing is logged then, but the
                    // fallback still runs.
                    if (isUserInitiated && e != null) {
                        crashReporter.logException(e)
                    }
                    fallBackToListing(activity, cardWasNotShown, isUserInitiated)
                    return@addOnCompleteListener
                }

                // Per-request veto: when it vetoes, neither launch nor fall back.
                if (!shouldLaunch()) return@addOnCompleteListener

                // A successful launch task does nothing here. It does not prove the card was
                // shown; the watch below decides that.
                reviewManager
                    .launchReviewFlow(activity, reviewInfo)
                    .addOnCompleteListener { launchTask ->
                        if (launchTask.isSuccessful) return@addOnCompleteListener

                        val e = launchTask.exception
                        if (isUserInitiated && e != null) {
                            crashReporter.logException(e)
                        }
                        fallBackToListing(activity, cardWasNotShown, isUserInitiated)
                    }

                // Watch whether the card was actually surfaced so a user-initiated prompt that did not
                // show the card can fall back to the Play Store listing.
                if (isUserInitiated) {
                    // A launch failure and a watch timeout can both reach fallBackToListing. The
                    // shared flag lets only the first one open the listing.
                    ActivityStateReviewCardVisibilityDetector
                        .Watch(
                            host = activity,
                            onCardNotShown = { fallBackToListing(activity, cardWasNotShown, isUserInitiated) },
                            wrapperActivityClassName = cardVisibilityDetector.wrapperActivityClassName,
                        )
                        .apply {
                            application.registerActivityLifecycleCallbacks(this)

                            // The wrapper must resume, or the host must pause or be destroyed,
                            // within 500 ms. Otherwise the watch settles as not shown, and the
                            // listing opens only if the host is still resumed.
                            handler.postDelayed({
                                // No lifecycle event arrived within the delay, so the card is assumed
                                // not to have been shown.
                                this.settle(shown = false)
                            }, 500)
                        }
                }
            }
    }

    /**
     * Opens the Play Store listing at most once per request, and only for user-initiated prompts.
     */
    private fun fallBackToListing(activity: Activity, cardWasNotShown: Ref.BooleanRef, isUserInitiated: Boolean) {
        // Auto-prompts always return here without touching the flag.
        if (isUserInitiated && !cardWasNotShown.element) {
            cardWasNotShown.element = true
            openPlayStoreListing(activity)
        }
    }
}

package com.galrotro.android.app

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar.Companion.register
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.android.contract.ReviewPromptSurface
import com.galrotro.android.contract.SignInObserver
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.reviewprompt.core.DetermineReviewPromptEligibilityLogic
import com.galrotro.android.reviewprompt.core.IsReviewPrePromptEnabledLogic
import com.galrotro.android.reviewprompt.core.IsReviewPromptEnabledLogic
import com.galrotro.android.reviewprompt.core.ReviewPromptPreferences
import com.galrotro.android.reviewprompt.data.SharedPreferencesReviewPromptPreferences
import com.galrotro.android.reviewprompt.view.PlayCoreReviewLauncher
import com.galrotro.android.reviewprompt.view.ReviewPromptAnalytics
import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import java.time.Clock
import java.time.Instant
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

public val SETTLE_DELAY: Duration = 2.toDuration(DurationUnit.SECONDS)
public val SURFACE_POLL: Duration = 250.toDuration(DurationUnit.MILLISECONDS)

public val AFTER_FORCED_SIGN_IN: Duration = 1.toDuration(DurationUnit.MINUTES)

public val REQUEST_WINDOW: Duration = 5.toDuration(DurationUnit.MINUTES)

/**
 * Returns true when the deepest resumed [Fragment] under this [Activity] (or the
 * [Activity] itself when there is none) is a [ReviewPromptSurface] that is not blocked
 * from presenting the review prompt.
 */
public fun canShowReviewPrompt(activity: Activity): Boolean {
    // Activities without a fragment manager, or with no resumed fragment, are checked themselves.
    val leaf: Any = ((activity as? FragmentActivity)?.supportFragmentManager?.deepestResumedFragment()) ?: activity
    return leaf is ReviewPromptSurface && !leaf.isReviewPromptBlocked
}

private fun FragmentManager.deepestResumedFragment(): Fragment? {
    // At each level the last resumed fragment in the manager's list wins, then its own resumed
    // children are searched.
    return fragments
        .asSequence()
        .filter { it.isResumed }
        .map { child -> child.childFragmentManager.deepestResumedFragment() ?: child }
        .lastOrNull()
}

/**
 * Shows the in-app review prompt once [ReviewPromptRequester.requestReviewPrompt] is called and the
 * prompt is eligible: the pre-prompt when it is enabled, otherwise the Play review flow via
 * [PlayCoreReviewLauncher].
 *
 * The prompt waits until the resumed activity and its fragments have settled, is held back while a
 * sign-in is shown, and is not requested during the cooldown that follows a forced sign-in.
 */
class ReviewPromptTriggerInitializer(
    private val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar,
    private val preferences: ReviewPromptPreferences,
    private val determineReviewPromptEligibility: DetermineReviewPromptEligibilityLogic.Impl,
    private val reviewLauncher: PlayCoreReviewLauncher,
    private val analytics: ReviewPromptAnalytics.Impl,
    private val buildVersion: BuildVersion,
    private val isReviewPromptEnabled: IsReviewPromptEnabledLogic,
    private val isReviewPrePromptEnabled: IsReviewPrePromptEnabledLogic,
) : AppInitializable, ReviewPromptRequester, SignInObserver {

    private val clock = Clock.systemUTC()
    /**
     * Main.immediate keeps every read and write of the job and flag fields on the main thread, and
     * SupervisorJob keeps one failed child from cancelling the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val resumedActivity = MutableStateFlow<Activity?>(null)

    /**
     * Counts fragment resumes, so that a fragment swap inside an activity that stays resumed is
     * seen as a change of the visible surface.
     */
    private val fragmentResumes = MutableStateFlow(0)

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(
            fragmentManager: FragmentManager,
            fragment: Fragment,
        ) {
            // Only the change matters: each increment makes the combine below emit again and
            // restart the settle wait.
            fragmentResumes.value += 1
        }
    }

    private var hasShownThisProcess = false

    private var pendingShow: Job? = null

    /** Active while in the cooldown that follows a forced sign-in. */
    private var afterForcedSignIn: Job? = null

    override fun invoke(application: Application) {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // Count the app coming to the foreground
                val reviewPreferences = preferences as SharedPreferencesReviewPromptPreferences
                val editor = reviewPreferences.sharedPreferences.edit()
                // Incremented on each process onStart, which fires once per return to the
                // foreground rather than once per activity.
                editor.putInt(
                    "sg_review_foreground_count",
                    reviewPreferences.sharedPreferences.getInt("sg_review_foreground_count", 0) + 1,
                )
                editor.apply()
            }
        })
        // Registered recursively, so fragments nested in child fragment managers also count as
        // resumes.
        activityLifecycleCallbackRegistrar.register(
            onActivityCreated = { activity, _ ->
                (activity as? FragmentActivity)
                    ?.supportFragmentManager
                    ?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
            },
            onActivityResumed = { activity ->
                resumedActivity.value = activity
            },
            onActivityPaused = ::forget,
            onActivityDestroyed = { activity ->
                if (resumedActivity.value == activity) {
                    resumedActivity.value = null
                }
                // Stop observing the fragments of the destroyed activity
                (activity as? FragmentActivity)
                    ?.supportFragmentManager
                    ?.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
            },
        )
    }

    /**
     * Only clears the field when it still holds this activity, so a newer activity that has
     * already resumed is kept.
     */
    private fun forget(activity: Activity) {
        if (resumedActivity.value == activity) {
            resumedActivity.value = null
        }
    }

    /** Cancels a pending show while the sign-in is shown. */
    override fun onSignInShown(isEmailVerification: Boolean) {
        // Only an email-verification sign-in cancels a pending show. Other sign-ins leave it
        // running.
        if (!isEmailVerification) return
        // Launched so the job field is touched on the main thread.
        scope.launch {
            pendingShow?.cancel()
        }
    }

    /** After a forced sign-in, cancels a pending show and starts the cooldown in which no prompt is requested. */
    override fun onSignedIn(isForced: Boolean) {
        if (!isForced) return
        scope.launch {
            pendingShow?.cancel()
            afterForcedSignIn?.cancel()
            // This job only waits. Its isActive flag marks the cooldown, and cancelling the
            // previous one makes a new forced sign-in restart the full period.
            afterForcedSignIn = scope.launch { delay(AFTER_FORCED_SIGN_IN) }
        }
    }

    /**
     * Returns at once. The checks run later on the main thread, and let { } turns the Job into
     * Unit.
     */
    override fun requestReviewPrompt(): Unit = scope.launch {
        if (hasShownThisProcess) return@launch

        // There is already an active request pending, don't make a new one.
        if (pendingShow?.isActive == true) return@launch

        // Still inside the cooldown after a forced sign in.
        if (afterForcedSignIn?.isActive == true) return@launch

        // Checked before any waiting, so an ineligible request never holds pendingShow.
        if (!determineReviewPromptEligibility(false)) return@launch

        // Show either the pre-prompt or the Play review flow, once the screen has settled
        pendingShow = scope.launch {
            try {
                // On timeout this yields null and the request ends without showing anything or
                // marking the process as shown.
                val resumed = withTimeoutOrNull(REQUEST_WINDOW) {
                    // Null when the review prompt is disabled, else whether the pre-prompt is enabled
                    val isReviewPrePromptEligibility = async {
                        // Started before the settle wait, so the flag lookups run while the
                        // surface settles.
                        if (!isReviewPromptEnabled()) null else isReviewPrePromptEnabled()
                    }

                    var result: Pair<Activity, Boolean?>? = null
                    while (result == null) {
                        // Wait until the resumed activity has stayed showable for SETTLE_DELAY,
                        // starting over whenever the activity or its fragments change
                        val activityHost = combine(
                            resumedActivity,
                            fragmentResumes,
                        ) { activity, _ -> activity }
                            .mapLatest { activity ->
                                if (activity == null) return@mapLatest null
                                var settledFor = Duration.ZERO
                                // A single failed poll resets the count to zero, so only
                                // consecutive passing polls count toward SETTLE_DELAY.
                                while (settledFor < SETTLE_DELAY) {
                                    delay(SURFACE_POLL)

                                    // Start over as soon as the prompt can't be shown
                                    settledFor = when (canShowReviewPrompt(activity)) {
                                        true -> settledFor + SURFACE_POLL
                                        false -> Duration.ZERO
                                    }
                                }
                                activity
                            }
                            .filterNotNull()
                            .first()
                        // Snapshot of the fragment counter at settle time, so a fragment swap
                        // while the flags load is detected below.
                        val settledFragmentResume = fragmentResumes.value

                        // Then validate that the surface hasn't changed while waiting for the flags
                        val reviewPromptEligibility = isReviewPrePromptEligibility.await()
                        val stillSettled =
                            resumedActivity.value == activityHost && fragmentResumes.value == settledFragmentResume && canShowReviewPrompt(
                                activityHost,
                            )

                        // A null flag means the prompt is disabled and nothing will be shown, so
                        // no surface check is needed. Otherwise a changed surface restarts the
                        // settle wait.
                        if (reviewPromptEligibility == null || stillSettled) {
                            result = activityHost to reviewPromptEligibility
                        }
                    }
                    result
                } ?: return@launch

                val (activity, preVerdict) = resumed

                // Eligibility is checked again with the flag result, since the first check used
                // false.
                if (preVerdict != null && determineReviewPromptEligibility(preVerdict)) {
                    if (preVerdict) {
                        showReviewPrompt(activity)
                    } else {
                        // Snapshot so the launcher can tell whether a fragment resumed after this
                        // point.
                        val settledFragmentResume = fragmentResumes.value
                        val eventsStillCurrent = {
                            fragmentResumes.value == settledFragmentResume &&
                                canShowReviewPrompt(activity)
                        }

                        reviewLauncher.requestReview(activity, false, eventsStillCurrent)
                    }
                }
            } finally {
                // A cancelled request can finish after a newer request has stored its own job, so
                // the field is cleared only while it still holds this job.
                if (pendingShow == coroutineContext[Job]) {
                    pendingShow = null
                }
            }
        }
    }.let { }

    /** Embeds the pre-prompt in an [SgComposeView] over the activity content and records the show. */
    private fun showReviewPrompt(activity: Activity) {
        val contentRoot =
            activity.findViewById<ViewGroup>(android.R.id.content) ?: return

        val composeView = SgComposeView(activity)
        composeView.setContent {
            ReviewPrePrompt(
                onFeedback = {
                    contentRoot.removeView(composeView)
                    reviewLauncher.requestReview(activity, true) { canShowReviewPrompt(activity) }
                },
                onDismiss = {
                    contentRoot.removeView(composeView)
                },
            )
        }

        // Read the previous show before it is overwritten below
        val reviewPreferences = preferences as SharedPreferencesReviewPromptPreferences
        val count = reviewPreferences.sharedPreferences.getLong("play_pref_show_count", 0L)
        // -1 marks that no show was recorded. It becomes null, so previously_shown_at is left out.
        val lastShownAt = reviewPreferences.sharedPreferences.getLong("play_pref_last_prompt", -1L)
            .takeIf { it != -1L }
        val versionAtShow = reviewPreferences.sharedPreferences.getString("sg_review_last_shown_version", null)

        contentRoot.addView(composeView)
        // Kept only in memory, so a new process may show the prompt again.
        hasShownThisProcess = true

        val shownAt = clock.millis()
        val version = buildVersion.value
        val editor = reviewPreferences.sharedPreferences.edit()
        editor.putLong("play_pref_last_prompt", shownAt)
        editor.putString("sg_review_last_shown_version", version)
        editor.putLong(
            "play_pref_show_count",
            reviewPreferences.sharedPreferences.getLong("play_pref_show_count", 0L) + 1L,
        )
        // Each show resets the foreground count that onStart increments.
        editor.putInt("sg_review_foreground_count", 0)
        editor.apply()

        val onShow = analytics.onShow
        val previouslyShownAt = lastShownAt?.let {
            Instant.ofEpochMilli(it).atZone(analytics.zone).format(ReviewPromptAnalytics.Impl.FORMATTER)
        }
        // count was read before the increment, so two earlier shows report times_shown "3".
        val properties = arrayOf(
            "schema_version" to "1.2.0",
            "feedback_choices" to "rate_dismiss",
            "times_shown" to (count + 1L).toString(),
            previouslyShownAt?.let { "previously_shown_at" to it },
            versionAtShow?.let { "previously_shown_app_version" to it },
            "ui_origin" to "nag",
        ).filterNotNull().toMap()
        (onShow as AnalyticsActionTrackerImpl).actionTracker
            .track(ArbitraryTrackerAction(properties, "user:feedback:show"))
    }
}

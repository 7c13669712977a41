/*
 * Decides when to ask the user for a Play Store review by joining two live states: stored prompt
 * criteria and in-session eligible actions. Each state lives in a relay that init seeds. Criteria
 * come from SharedPreferences and from the auth and session streams, and onCriteriaChange records
 * shows, crashes, sessions and opt-outs in both the relay and storage; eligible actions come from
 * newEligibleAction. When both states pass, the init pipeline sets shouldShow, and show() combines
 * that flag with the screen flag into a single emission. Showing the root dialog writes the prompt
 * time, reloads criteria and clears the actions, so the cycle starts over.
 */
package com.galrotro.android.playstoreprompt

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.playstoreprompt.analytics.PlayStoreReviewAnalytics
import com.galrotro.android.rx.DefaultGalroTroAutoDispose
import com.galrotro.android.rx.autoDispose
import com.galrotro.android.rx.util.debugLogEach
import com.galrotro.android.rx.util.update
import com.galrotro.android.tracker.SessionTracker
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

class PlayStoreReviewControllerImpl(
    autoDispose: DefaultGalroTroAutoDispose,
    sessionTracker: SessionTracker,
    authController: AuthController,
    logger: Logger,
    private val preferences: PlayStoreReviewPreferencesImpl,
    private val analytics: PlayStoreReviewAnalytics
) : PlayStoreReviewController {

    /**
     * Written by init, the auth and session subscriptions and onCriteriaChange. The derived stream
     * below drops repeats, and through replay(1).refCount() it shares one upstream subscription
     * and gives the latest value to each new subscriber while any subscriber remains.
     */
    private val _criteria: BehaviorRelay<PlayStoreReviewController.Criteria> = BehaviorRelay.create()
    private val criteria = _criteria.distinctUntilChanged().replay(1).refCount()

    /**
     * Holds the in-session counts and flags. It is reset to empty on each root dialog show and
     * whenever criteria fail, and it is shared the same way as criteria.
     */
    private val _eligibleActions: BehaviorRelay<PlayStoreReviewController.EligibleActions> = BehaviorRelay.create()
    private val eligibleActions = _eligibleActions.distinctUntilChanged().replay(1).refCount()

    /**
     * Set true by the evaluation pipeline and false after a root dialog show. It holds no value
     * until one of those happens, so show() cannot emit before then.
     */
    private val shouldShow: BehaviorRelay<Boolean> = BehaviorRelay.create()

    /**
     * Starts true so show() can emit as soon as shouldShow turns true. setOnValidScreen and the
     * dispose hook in show() change it.
     */
    private val _isOnValidScreen: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)

    init {
        /**
         * setup live evaluation
         */
        Observables.combineLatest(
            criteria
                .debugLogEach(TAG, logger) { "criteria = $it" },
            eligibleActions
                .debugLogEach(TAG, logger) { "eligibleActions = $it" }
        ).switchMap { pair ->
            val criteria = pair.first
            // Any re-emission this reset causes meets the same failing criteria and produces
            // nothing.
            if (criteria.passes.not()) {
                _eligibleActions.update { emptyEligibleActions() }
            }

            // Once the Play Store was opened, the user opted out or the criteria fail, nothing is
            // emitted, and switchMap drops the previous inner value, so no prompt can follow.
            if (criteria.hasOpenedPlayStore || criteria.dontAskAgain || criteria.passes.not()) {
                Observable.empty()
            } else {
                Observable.just(pair)
            }
        }.filter { (_, eligibleActions) ->
            eligibleActions.passes
        }.map {
            /**
             * signal we should show
             */
            Unit
        }.autoDispose(autoDispose).subscribe {
            // Repeated true values do no harm, because show() applies distinctUntilChanged to this
            // relay.
            shouldShow.accept(true)
        }

        /**
         * keep track of all the criteria
         */
        _criteria.accept(getCachedCriteria())

        /**
         * keep track of all eligible actions
         */
        _eligibleActions.accept(emptyEligibleActions())

        /**
         * keep track of logged in status
         */
        authController.authUserUpdates()
            .distinctUntilChanged()
            .autoDispose(autoDispose)
            .subscribe { maybeAuthUserDTO ->
                _criteria.update {
                    // Only the signed-in flag changes; the other criteria fields keep their
                    // current values.
                    copy(userSignedIn = maybeAuthUserDTO.isDefined())
                }
            }

        /**
         * keep track of sessions
         */
        sessionTracker.getSessions()
            .autoDispose(autoDispose)
            .subscribe {
                // Each session goes through the same path as an outside NewSession change, so the
                // stored count is capped at 3 there.
                onCriteriaChange(
                    change = PlayStoreReviewController.CriteriaChange.NewSession
                )
            }
    }

    /**
     * All counts are zero and all flags false; this is also the value restored after a root dialog
     * show.
     */
    private fun emptyEligibleActions() =
        PlayStoreReviewController.EligibleActions(0, false, false, 0, false, false, 0)

    /**
     * Rebuilds criteria from storage at call time, so the day counts are measured from now, and
     * userSignedIn is always false here.
     */
    fun getCachedCriteria(): PlayStoreReviewController.Criteria {
        val prefs = preferences.prefs
        val dontAskAgain = prefs.getBoolean("play_pref_dont_ask_again", false)
        // days since the last crash, or -1 if none was recorded
        val lastCrashMillis = prefs.getLong("play_pref_last_crash", -1L)
        val lastCrash = if (lastCrashMillis == -1L) {
            -1
        } else {
            // TimeUnit.convert truncates. For example, a crash 36 hours ago is 129,600,000 ms,
            // which gives 1 day.
            TimeUnit.DAYS.convert(System.currentTimeMillis() - lastCrashMillis, TimeUnit.MILLISECONDS).toInt()
        }
        val sessionCount = preferences.sessionCount
        val hasOpenedPlayStore = prefs.getBoolean("play_pref_has_opened_play_store", false)
        // days since the last prompt, or -1 if never prompted
        val lastPromptMillis = prefs.getLong("play_pref_last_prompt", -1L)
        val lastPrompt = if (lastPromptMillis != -1L) {
            TimeUnit.DAYS.convert(System.currentTimeMillis() - lastPromptMillis, TimeUnit.MILLISECONDS).toInt()
        } else {
            -1
        }
        return PlayStoreReviewController.Criteria(
            dontAskAgain = dontAskAgain,
            daysSincePromptShown = lastPrompt,
            daysSinceLastCrash = lastCrash,
            sessionCount = sessionCount,
            userSignedIn = false,
            hasOpenedPlayStore = hasOpenedPlayStore
        )
    }

    /**
     * Counted actions use the stored count plus one as their live value, not the live value plus
     * one. After a reset the live count therefore resumes from storage: with stored 2 and live 0,
     * tracking makes live 3.
     */
    override fun newEligibleAction(action: PlayStoreReviewController.EligibleAction) {
        val prefs = preferences.prefs
        when (action) {
            PlayStoreReviewController.EligibleAction.PERFORMER_TRACKED -> {
                val count = prefs.getInt("play_pref_performers_tracked", 0)
                val newCount = count + 1
                _eligibleActions.update { copy(performersTracked = newCount) }
                // the stored count is capped, the live one is not
                if (count < 3) {
                    // For example, with stored 3, tracking sets live to 4 but storage stays at 3,
                    // so the stored value never goes above 3.
                    prefs.edit().putInt("play_pref_performers_tracked", newCount).apply()
                }
            }
            PlayStoreReviewController.EligibleAction.WIDGET_TOUCH -> {
                val count = prefs.getInt("play_pref_widget_interactions_count", 0)
                val newCount = count + 1
                _eligibleActions.update { copy(widgetInteractions = newCount) }
                // Storage for widget touches stops at 2.
                if (count < 2) {
                    prefs.edit().putInt("play_pref_widget_interactions_count", newCount).apply()
                }
            }
            PlayStoreReviewController.EligibleAction.ELIGIBLE_PAGE_VIEWED -> {
                val count = prefs.getInt("play_pref_eligible_page_view_count", 0)
                val newCount = count + 1
                _eligibleActions.update { copy(eligiblePageViews = newCount) }
                if (count < 3) {
                    prefs.edit().putInt("play_pref_eligible_page_view_count", newCount).apply()
                }
            }
            // Flag actions are not stored, so they last only until the next reset of the eligible
            // actions.
            PlayStoreReviewController.EligibleAction.SPOTIFY_CONNECTED -> _eligibleActions.update { copy(spotifyConnected = true) }
            PlayStoreReviewController.EligibleAction.BROWSE_FILTER_SELECTED -> _eligibleActions.update { copy(browseFilterSelected = true) }
            PlayStoreReviewController.EligibleAction.FRIEND_REFERRED -> _eligibleActions.update { copy(friendReferred = true) }
            PlayStoreReviewController.EligibleAction.POST_PURCHASE -> _eligibleActions.update { copy(madePurchase = true) }
        }
    }

    override fun onCriteriaChange(change: PlayStoreReviewController.CriteriaChange) {
        val prefs = preferences.prefs
        when (change) {
            is PlayStoreReviewController.CriteriaChange.DialogShown -> {
                val screen = change.screen
                // The default of 1 makes the first root show report 1. Any other screen reports
                // one less than the stored count: after the first root show stores 2, a following
                // non-root screen reports 1.
                val showCount = prefs.getLong("play_pref_show_count", 1L)
                val count: Long = when (screen) {
                    PlayStoreReviewAnalytics.Screen.ROOT -> showCount
                    else -> showCount - 1L
                }

                analytics.feedbackModelShow(screen, count)

                // Only the root screen advances the counter, resets the prompt timer and clears
                // shouldShow.
                if (screen == PlayStoreReviewAnalytics.Screen.ROOT) {
                    prefs.edit().putLong("play_pref_show_count", showCount + 1L).apply()

                    /**
                     * store the last time we show the dialog
                     */
                    prefs.edit().putLong("play_pref_last_prompt", System.currentTimeMillis()).apply()
                    // Replaces the whole criteria value with one read from storage, so it picks up
                    // the prompt time just written.
                    _criteria.update { getCachedCriteria() }

                    /**
                     * reset the eligible actions
                     */
                    _eligibleActions.update { emptyEligibleActions() }

                    // Together with the resets above, this makes show() wait for a fresh true from
                    // the pipeline.
                    shouldShow.accept(false)
                }
            }
            PlayStoreReviewController.CriteriaChange.Crash -> {
                val currentTimeMillis = System.currentTimeMillis()
                prefs.edit().putLong("play_pref_last_crash", currentTimeMillis).apply()
                // The two times are taken moments apart, so the converted difference is 0 days.
                _criteria.update {
                    copy(
                        daysSinceLastCrash = TimeUnit.DAYS.convert(
                            System.currentTimeMillis() - currentTimeMillis,
                            TimeUnit.MILLISECONDS
                        ).toInt()
                    )
                }
            }
            PlayStoreReviewController.CriteriaChange.NewSession -> {
                val sessionCount = preferences.sessionCount
                // Once the stored count reaches 3, further sessions change neither the relay nor
                // storage.
                if (sessionCount < 3) {
                    val newCount = sessionCount + 1
                    _criteria.update { copy(sessionCount = newCount) }
                    prefs.edit().putInt("play_pref_session_count", newCount).apply()
                }
            }
            PlayStoreReviewController.CriteriaChange.DontAskAgain -> {
                _criteria.update { copy(dontAskAgain = true) }
                prefs.edit().putBoolean("play_pref_dont_ask_again", true).apply()
            }
            PlayStoreReviewController.CriteriaChange.OpenedPlayStore -> {
                _criteria.update { copy(hasOpenedPlayStore = true) }
                prefs.edit().putBoolean("play_pref_has_opened_play_store", true).apply()
            }
        }
    }

    /**
     * Setting false makes show() hold back its value; the dispose hook in show() sets it back to
     * true.
     */
    override fun setOnValidScreen() {
        _isOnValidScreen.accept(false)
    }

    /**
     * Emits true at most once, when both shouldShow and the screen flag are true, then completes.
     * Until then the Maybe stays pending.
     */
    override fun show() = Observables.combineLatest(
        shouldShow.distinctUntilChanged(),
        _isOnValidScreen.distinctUntilChanged()
    ).filter { (keepGoing, validScreen) -> keepGoing && validScreen }
        .map { (keepGoing) ->
            // pass through the 1st value
            keepGoing
        }
        .firstElement()
        .doOnDispose {
            // Runs when the subscriber disposes and restores the screen flag for the next
            // subscriber.
            _isOnValidScreen.accept(true)
        }

    companion object {
        /**
         * Uses the interface's simple name as the debug log tag.
         */
        val TAG: String = PlayStoreReviewController::class.simpleName!!
    }
}

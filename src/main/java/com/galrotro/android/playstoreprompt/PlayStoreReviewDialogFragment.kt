/*
 * Shows a cancelable feedback dialog that starts with a thumbs-up or thumbs-down choice, then
 * shows either a positive screen that leads to the in-app review flow or a negative screen that
 * opens an email chooser. Two StateFlows drive it: dialogStateFlow holds the screen on show, and
 * routeFlow holds the next navigation step; both are collected only while the fragment is at least
 * STARTED. Rendering waits on the dialogCreated relay, so the binding set in onCreateDialog exists
 * before any view is touched. Click handlers write new values into the flows, and the collectors
 * in onCreate act on them. Screen changes and choices are reported to the analytics object and the
 * controller.
 */
package com.galrotro.android.playstoreprompt

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.design.typography.Typestyles
import com.galrotro.android.playstoreprompt.analytics.PlayStoreReviewAnalytics
import com.galrotro.android.playstoreprompt.databinding.SgFragmentPlayStoreReviewBinding
import com.galrotro.android.playstoreprompt.routing.EmailFeedbackRouter
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.domain.view.extensions.backgroundTintAttr

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Single

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

public class PlayStoreReviewDialogFragment : DialogFragment() {

    /**
     * onCreate casts the main component to this interface, so it throws ClassCastException if that
     * component does not implement it.
     */
    public interface Injector {
        public fun inject(fragment: PlayStoreReviewDialogFragment)
    }

    /**
     * This and the next three fields are filled by inject in onCreate; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    public lateinit var controller: PlayStoreReviewController

    public lateinit var advertisingInfoController: AdvertisingInfoController

    public lateinit var crashReporter: CrashReporter

    public lateinit var analytics: PlayStoreReviewAnalytics

    override fun getTheme(): Int = 2132083117

    /**
     * A back press or outside touch cancels without passing through routeFlow, so the dismissal
     * for the current screen is reported here instead.
     */
    override fun onCancel(dialog: DialogInterface) {
        analytics.feedbackModalDismiss(dialogStateFlow.value.toTrackerScreen())
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val injector = GalroTroDaggerUtils.getMainComponent(requireContext(), null) as Injector
        injector.inject(this)

        // repeatOnLifecycle restarts the collection on each return to STARTED, and a StateFlow
        // gives a new collector its current value, so the last route is handled again after a
        // restart.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                routeFlow.collect { route ->

                    // Every route other than Dismiss is followed by a non-explicit dismiss
                    if (route != null && route !is Route.Dismiss) _routeFlow.value = Route.Dismiss(explicit = false)

                    // Only the button-driven Dismiss(explicit = true) is reported, so the implicit
                    // Dismiss that follows a PlayStore or Email route is not counted as a
                    // dismissal.
                    if (route is Route.Dismiss && route.explicit) {
                        analytics.feedbackModalDismiss(dialogStateFlow.value.toTrackerScreen())
                    }

                    when (route) {
                        is Route.Dismiss -> {
                            dismiss()
                        }
                        Route.PlayStore -> {
                            // The activity is captured now because the completion listener can run
                            // after the dialog has been dismissed, when requireActivity would
                            // throw.
                            val activity = requireActivity()
                            // A failed review request is only logged. A task that finishes with
                            // neither success nor an exception falls to the empty branch and does
                            // nothing.
                            val onInAppPromptFailure: (Throwable) -> Unit = crashReporter::logException
                            // run makes the ReviewManager the receiver, so requestReviewFlow and
                            // launchReviewFlow are its methods. It is built from the application
                            // context, while launchReviewFlow gets the activity.
                            ReviewManagerFactory.create(activity.applicationContext).run {
                                requestReviewFlow()
                                    .addOnCompleteListener(
                                        { task: Task<ReviewInfo> ->
                                            when {
                                                task.isSuccessful -> launchReviewFlow(
                                                    activity,
                                                    task.result
                                                )
                                                task.exception != null -> onInAppPromptFailure(task.exception!!)
                                                else -> {}
                                            }
                                        }
                                    )
                            }
                        }
                        is Route.Email -> {
                            val context = requireContext()
                            // The subject, chooser title and address are read before subscribing,
                            // and the context captured here is used when the chooser starts.
                            val emailAddress = EmailFeedbackRouter.APP_FEEDBACK_EMAIL
                            val subject = context.getString(2132018788)
                            val chooserTitle = context.getString(2132018789)
                            // The body is two blank lines followed by the package name, the
                            // Android release and the advertising id, one per line; an absent id
                            // leaves the last line empty. AutoDispose drops the subscription when
                            // the fragment's lifecycle ends.
                            Single.just(route.advertisingId)
                                .map { advertisingId -> "\n\n${context.packageName}\n${Build.VERSION.RELEASE}\n$advertisingId" }
                                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@PlayStoreReviewDialogFragment)))
                                .subscribe { emailBody ->
                                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                                        .putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress.rawValue))
                                        .putExtra(Intent.EXTRA_SUBJECT, subject)
                                        .putExtra(Intent.EXTRA_TEXT, emailBody)
                                    context.startActivity(Intent.createChooser(intent, chooserTitle))
                                }
                        }
                        // null is the initial value, before any button has set a route.
                        null -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each screen state waits for the first dialogCreated event. Because the
                // BehaviorRelay replays its last value, this renders at once once onCreateDialog
                // has run, and is deferred until then otherwise.
                dialogStateFlow.collect { state ->
                    dialogCreated
                        .firstElement()
                        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@PlayStoreReviewDialogFragment)))
                        .subscribe {
                            binding.run {
                                when (state) {
                                    is DialogState.Initial -> {
                                        // The body text is set while hidden, so it is ready if a
                                        // later render shows it. Both buttons stay hidden until a
                                        // thumb is tapped.
                                        thumbsGroup.isVisible = true
                                        body.text = body.context.getString(state.body)
                                        body.isVisible = false

                                        leftButton.isVisible = false
                                        rightButton.isVisible = false

                                        thumbsup.setDebounceOnClickListener {
                                            analytics.feedbackModalInteraction(PlayStoreReviewAnalytics.Interaction.THUMBS_UP)
                                            _dialogStateFlow.value = DialogState.Positive()
                                        }

                                        thumbsdown.setDebounceOnClickListener {
                                            analytics.feedbackModalInteraction(PlayStoreReviewAnalytics.Interaction.THUMBS_DOWN)
                                            _dialogStateFlow.value = DialogState.Negative()
                                        }
                                    }
                                    is DialogState.Positive -> {
                                        renderPositiveNegativeLayout(state) {
                                            analytics.feedbackModalInteraction(PlayStoreReviewAnalytics.Interaction.LETS_GO)
                                            controller.onCriteriaChange(PlayStoreReviewController.CriteriaChange.OpenedPlayStore)
                                            _routeFlow.value = Route.PlayStore
                                        }
                                    }
                                    is DialogState.Negative -> {
                                        renderPositiveNegativeLayout(state) {
                                            analytics.feedbackModalInteraction(PlayStoreReviewAnalytics.Interaction.EMAIL_US)
                                            // The advertising id is fetched asynchronously, and
                                            // the Email route is set only when it arrives. An
                                            // absent id becomes an empty string through orNull and
                                            // orEmpty.
                                            advertisingInfoController.singleAdvertisingId()
                                                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@PlayStoreReviewDialogFragment)))
                                                .subscribe { advertisingId -> _routeFlow.value = Route.Email(advertisingId.orNull().orEmpty()) }
                                        }
                                    }
                                }
                            }
                        }

                    // This runs right after subscribing, not after rendering, and again for the
                    // replayed state on each restart, so the controller can see the same screen
                    // more than once.
                    controller.onCriteriaChange(PlayStoreReviewController.CriteriaChange.DialogShown(state.toTrackerScreen()))
                }
            }
        }
    }

    /**
     * Assigned in onCreateDialog and read only inside dialogCreated subscriptions, which run after
     * that assignment.
     */
    private lateinit var binding: SgFragmentPlayStoreReviewBinding

    /**
     * Works as a one-way latch meaning the dialog view exists; it never emits anything but Unit.
     */
    private val dialogCreated: BehaviorRelay<Unit> = BehaviorRelay.create()

    /**
     * Starts on the thumbs screen. The class and the companion write to it, while other code gets
     * only the read-only view.
     */
    private val _dialogStateFlow = MutableStateFlow<DialogState>(value = DialogState.Initial())
    internal val dialogStateFlow: StateFlow<DialogState> = _dialogStateFlow

    private val _routeFlow = MutableStateFlow<Route?>(value = null)
    public val routeFlow: StateFlow<Route?> = _routeFlow

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = true

        val builder = AlertDialog.Builder(requireContext(), 2132083187)
        val view = layoutInflater.inflate(R.layout.sg_fragment_play_store_review, null, false)
        val viewBinding = SgFragmentPlayStoreReviewBinding.bind(view)

        builder.setView(viewBinding.root)
        binding = viewBinding

        // The relay fires after binding is assigned, so subscribers waiting on it can use the
        // binding safely.
        dialogCreated.accept(Unit)
        return builder.create()
    }

    /**
     * Both the Positive and the Negative screens use this layout. The left button always records
     * DontAskAgain and dismisses explicitly, while the right button runs the screen-specific
     * actionHandler. Listeners are set again on every render, so each render replaces the previous
     * ones.
     */
    private fun renderPositiveNegativeLayout(
        state: DialogState,
        actionHandler: () -> Unit
    ) {
        binding.run {
            body.isVisible = true
            body.text = body.context.getString(state.body)

            thumbsGroup.isVisible = false

            // The body and buttons take their text from string resource ids carried by the state,
            // so Positive and Negative differ only in those ids and in actionHandler.
            leftButton.run {
                backgroundTintAttr(2130969814)
                with(Typestyles) { setTextColorAttr(2130969859) }
                isVisible = true
                text = leftButton.context.getString(state.negativeButton)
                setDebounceOnClickListener {
                    controller.onCriteriaChange(PlayStoreReviewController.CriteriaChange.DontAskAgain)
                    _routeFlow.value = Route.Dismiss(explicit = true)
                }
            }

            rightButton.run {
                backgroundTintAttr(2130969811)
                with(Typestyles) { setTextColorAttr(2130969860) }
                isVisible = true
                text = rightButton.context.getString(state.positiveButton)
                setDebounceOnClickListener { actionHandler() }
            }
        }
    }

    public companion object {
        /**
         * simpleName is non-null for this named class, so the !! cannot fail.
         */
        val TAG = PlayStoreReviewDialogFragment::class.simpleName!!

        /**
         * Maps each state to the screen reported to analytics and the controller. As a when
         * expression with no else branch, it must cover every DialogState subtype, so a new state
         * fails to compile until it is mapped here.
         */
        private fun DialogState.toTrackerScreen(): PlayStoreReviewAnalytics.Screen {
            return when (this) {
                is DialogState.Initial -> PlayStoreReviewAnalytics.Screen.ROOT
                is DialogState.Positive -> PlayStoreReviewAnalytics.Screen.POSITIVE
                is DialogState.Negative -> PlayStoreReviewAnalytics.Screen.NEGATIVE
            }
        }
    }
}

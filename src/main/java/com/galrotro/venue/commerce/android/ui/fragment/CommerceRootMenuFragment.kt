/*
 * Shows the commerce root menu as a column of ProgressButtons inside fabContainer, driven by a
 * fragment-scoped MvRx view model. onCreateView links two animator controllers to each other and
 * binds both to that container, then subscribes to two slices of state. The navigation slice turns
 * a blocking view on while a screen transition loads. The rootMenu and completedEntranceAnimation
 * slices animate the container in or out, rebuild one button per item and report item display at
 * most once per throttle window. The entrance animation reports back through
 * onEntranceAnimationCompleted, and both failure paths share one lazily built error snackbar.
 */
package com.galrotro.venue.commerce.android.ui.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.airbnb.mvrx.RedeliverOnStart
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.design.legacy.typography.applyTypestyle
import com.galrotro.android.ui.animation.feature.AnimatorFeature
import com.galrotro.android.ui.animation.feature.FeatureAnimator
import com.galrotro.android.ui.animation.feature.ReentrantAnimatorController
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.ProgressButton
import com.galrotro.venue.commerce.android.R
import com.galrotro.venue.commerce.android.databinding.SgFragmentRootMenuBinding
import com.galrotro.venue.commerce.android.viewmodel.CommerceRootMenuMvRxViewModel
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation

import java.util.Date

class CommerceRootMenuFragment : Fragment(), MvRxView {
    private val viewModel: CommerceRootMenuMvRxViewModel by fragmentViewModel()
    lateinit var binding: SgFragmentRootMenuBinding

    override val mvrxViewId: String by MvRxViewId()

    /**
     * Fades the container in and slides it on the Y axis from the translation_end dimen to 0.
     * GoneAtZero marks the container gone at the start position. It is built lazily because it
     * reads resources, so first access must come after the fragment is attached.
     */
    private val fabContainerEnterExitAnimatorController by lazy {
        FeatureAnimator.createController(
            setOf(
                AnimatorFeature.GoneAtZero,
                AnimatorFeature.Alpha.FadeIn,
                AnimatorFeature.Translate(
                    AnimatorFeature.Translate.Axis.Y,
                    start = resources.getDimension(R.dimen.sg_root_menu_translation_end),
                    end = 0f
                )
            )
        )
    }

    /**
     * Slides the container from 0 to the top-banner offset. It is played backward (to 0) for deep
     * link and notification origins and forward for all other origins.
     */
    private val fabContainerTranslationAnimatorController by lazy {
        FeatureAnimator.createController(
            setOf(
                AnimatorFeature.Translate(
                    AnimatorFeature.Translate.Axis.Y,
                    start = 0f,
                    end = resources.getDimension(R.dimen.sg_root_menu_translation_end_top_banner)
                )
            )
        )
    }

    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = this

    /**
     * Left empty because all UI updates happen in the selectSubscribe callbacks registered in
     * onCreateView.
     */
    override fun invalidate() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SgFragmentRootMenuBinding.inflate(layoutInflater)

        // With two controllers the loop makes each one a respondent of the other.
        val controllers = arrayOf(
            fabContainerEnterExitAnimatorController,
            fabContainerTranslationAnimatorController
        )

        // Every controller responds to all the others; respondents must be linked before views are bound
        for ((i, controller) in controllers.withIndex()) {
            // Controllers outlive the view, so ones linked for an earlier view keep their respondents
            if (controller.isApplied) continue
            for ((j, other) in controllers.withIndex()) {
                if (i != j) {
                    check(!controller.isApplied) { "addRespondent must be done before bindViews is called" }
                    controller.respondentControllers.add(other)
                }
            }
        }

        // Both controllers drive the same fabContainer and are bound only after the respondent
        // links above, as bindViews requires.
        with(binding) {
            fabContainerEnterExitAnimatorController.bindViews(fabContainer)
            fabContainerTranslationAnimatorController.bindViews(fabContainer)
        }

        // RedeliverOnStart replays the latest navigation value on each start, so a recreated view
        // gets the correct blocking state. The blocking view takes clicks and focus only while
        // navigation is Loading.
        viewModel.selectSubscribe(CommerceRootMenuMvRxViewModel.State::navigation, deliveryMode = RedeliverOnStart) { navigation ->
            when (navigation) {
                is Uninitialized -> {
                    // Initial state
                    binding.blockingView.isClickable = false
                    binding.blockingView.isFocusable = false
                }
                is Loading -> {
                    // Screen transition in progress
                    binding.blockingView.isClickable = true
                    binding.blockingView.isFocusable = true
                }
                is Success -> {
                    // Transition completed
                    binding.blockingView.isClickable = false
                    binding.blockingView.isFocusable = false
                }
                is Fail -> {
                    // Screen transition failed
                    if (errorSnackbar.isShown.not()) errorSnackbar.show()
                    // We stop blocking here so the user isn't locked out of the screen
                    binding.blockingView.isClickable = false
                    binding.blockingView.isFocusable = false
                }
            }
        }

        // Runs whenever rootMenu or completedEntranceAnimation changes, receiving both current
        // values together.
        viewModel.selectSubscribe(
            CommerceRootMenuMvRxViewModel.State::rootMenu,
            CommerceRootMenuMvRxViewModel.State::completedEntranceAnimation,
            RedeliverOnStart
        ) { rootMenuAsync, continueAnimationEntrancePresent ->
            when {
                // While the menu is not yet loaded, the container plays back toward its hidden,
                // faded-out start position.
                rootMenuAsync is Uninitialized || rootMenuAsync is Loading -> {
                    fabContainerEnterExitAnimatorController.playBackwardFromCurrentPosition()
                }

                rootMenuAsync is Success -> {
                    // invoke() returns the value held by the Success.
                    val rootMenuState: CommerceRootMenuMvRxViewModel.State.RootMenu = rootMenuAsync.invoke()

                    // The when is exhaustive over the origin types, so a new origin type will not
                    // compile until it is classified here.
                    val isFromDeepLink = when (rootMenuState.origin) {
                        VenueCommercePresentation.Model.GalroTroUiOrigin.DeepLink,
                        VenueCommercePresentation.Model.GalroTroUiOrigin.Notification -> true
                        is VenueCommercePresentation.Model.GalroTroUiOrigin.EventTickets -> false
                    }

                    if (isFromDeepLink) {
                        fabContainerTranslationAnimatorController.playBackwardFromCurrentPosition()
                    } else {
                        fabContainerTranslationAnimatorController.playForwardFromCurrentPosition()
                    }

                    // Is true only when completedEntranceAnimation holds a value and that value is
                    // true. That is the case after the view model has received
                    // onEntranceAnimationCompleted.
                    val isStartTransition = continueAnimationEntrancePresent.exists { it }
                    if (isStartTransition) {
                        // Entrance animation already played: drop any pending frame and settle at the end state
                        with(fabContainerEnterExitAnimatorController) {
                            ReentrantAnimatorController.assertUiThread()
                            validateChecksum()
                            postCallback = false
                            // The controller is itself registered as a frame callback. It is
                            // removed here so it stops stepping, and the posted frame then jumps
                            // the animator straight to its end.
                            choreographer.removeFrameCallback(this)
                            choreographer.postFrameCallback { animator.end() }
                        }
                    } else {
                        // Report the entrance as completed once the enter animation ends
                        with(fabContainerEnterExitAnimatorController) {
                            // The one-shot listener is only added when a fresh forward run will
                            // start. A redelivery that arrives while the forward run is already
                            // underway therefore does not add a second completion report.
                            if (!isStarted || isReversed) {
                                onNextAnimationEndedListener { _, _ ->
                                    viewModel.onEntranceAnimationCompleted()
                                }
                            }
                            playForwardFromCurrentPosition()
                        }
                    }

                    // Buttons are rebuilt from scratch on every Success delivery. Clearing the old
                    // ones first keeps them from piling up.
                    if (binding.fabContainer.childCount != 0) {
                        binding.fabContainer.removeAllViews()
                    }

                    var calledOnDisplayed = false
                    rootMenuState.items.forEach { rootMenuItem ->

                        if (Date().time >= lastOnDisplayedReportEpochMilli + onDisplayedReportingThrottleDelta) {
                            rootMenuItem.onDisplayed()
                            calledOnDisplayed = true
                        }

                        val button = ProgressButton(requireContext()).also {
                            // Color.parseColor throws IllegalArgumentException for an unparseable
                            // string, which would end this callback before the button is added.
                            val color = Color.parseColor(rootMenuItem.backgroundColorHex)
                            // Width wraps the label, and height is fixed by the button-height
                            // dimen.
                            val layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                requireContext().resources.getDimension(R.dimen.sg_button_height).toInt()
                            )

                            with(it) {
                                val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sg_button_base_padding_horizontal)
                                val verticalMargin = resources.getDimensionPixelSize(R.dimen.sg_spacing_12)
                                layoutParams.setMargins(0, verticalMargin, 0, verticalMargin)
                                setPadding(horizontalPadding, 0, horizontalPadding, 0)
                                setLayoutParams(layoutParams)
                                setElevation(resources.getDimension(R.dimen.sg_gray_fab_radius))
                                setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                                setCornerRadius(R.dimen.sg_root_menu_item_corner_radius)
                                setGradientBackground(color)
                                setBackgroundTintList(ColorStateList.valueOf(color))
                                applyTypestyle(this.textLabel, 2130969814)
                                setTextColor(Color.parseColor(rootMenuItem.textColorHex))
                                setText(rootMenuItem.text)
                                isEnabled = true
                                // showProgress decides the initial look: forward shows the spinner
                                // and fades out the label, and backward restores the label.
                                if (rootMenuItem.showProgress) {
                                    fadeInProgressIndicatorAnimatorController.playForwardFromCurrentPosition()
                                    fadeOutTextAnimatorController.playForwardFromCurrentPosition()
                                } else {
                                    fadeInProgressIndicatorAnimatorController.playBackwardFromCurrentPosition()
                                    fadeOutTextAnimatorController.playBackwardFromCurrentPosition()
                                }
                            }

                            // The spinner appears at once on tap, before onClicked runs. The next
                            // rootMenu delivery rebuilds the button from showProgress.
                            it.setOnClickListener {
                                with(it as ProgressButton) {
                                    fadeInProgressIndicatorAnimatorController.playForwardFromCurrentPosition()
                                    fadeOutTextAnimatorController.playForwardFromCurrentPosition()
                                    rootMenuItem.onClicked()
                                }
                            }
                        }
                        binding.fabContainer.addView(button)
                    }
                    if (calledOnDisplayed) {
                        // Only updated when at least one item was reported, so a fully throttled
                        // delivery does not push the window further out.
                        lastOnDisplayedReportEpochMilli = Date().time
                    }
                }

                // Hides the container and shows the shared snackbar.
                rootMenuAsync is Fail -> {
                    fabContainerEnterExitAnimatorController.playBackwardFromCurrentPosition()
                    errorSnackbar.show()
                }
            }
        }

        return binding.rootView
    }

    /**
     * Built on first use from the fragment's current view, so that first access must happen while
     * a view exists, or requireNotNull throws. The retry action only dismisses the snackbar.
     */
    private val errorSnackbar: Snackbar by lazy {
        val rootView = requireNotNull(view)
        ViewUtils.makeErrorSnackbar(
            rootView,
            rootView.context.getString(R.string.sg_error_loading_screen),
            Snackbar.LENGTH_LONG
        ).also { snackbar ->
            snackbar.setAction(com.galrotro.android.ui.base.R.string.retry) { snackbar.dismiss() }
        }
    }

    /**
     * Throttle window in milliseconds, compared against Date().time.
     */
    private val onDisplayedReportingThrottleDelta = 800
    private var lastOnDisplayedReportEpochMilli: Long = 0L

    companion object
}

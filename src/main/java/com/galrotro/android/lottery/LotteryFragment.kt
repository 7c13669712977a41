/*
 * Drives a lottery screen from an MvRx view model. Each new async UI model reaches onNewUiModel,
 * which switches a multi-state view between loading, error and content layouts and binds the
 * header. buildEpoxyController turns a successful model into an entry card, a more-info card and a
 * spacer. Card, error-view and pull-to-dismiss callbacks forward to the view model, which also
 * receives analytics events. An app bar offset listener, attached only between onResume and
 * onPause, sets the status bar icon color and updates blockScrollEvents, which the dismiss
 * container reads to decide whether to intercept touches.
 */
package com.galrotro.android.lottery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.google.android.material.appbar.AppBarLayout
import com.galrotro.android.R
import com.galrotro.android.lottery.analytics.LotteryAnalytics
import com.galrotro.android.lottery.dagger.LotteryHost
import com.galrotro.android.lottery.mvrx.LotteryState
import com.galrotro.android.lottery.mvrx.LotteryUiModel
import com.galrotro.android.lottery.mvrx.LotteryViewModel
import com.galrotro.android.lottery.navigation.LotteryOrigin
import com.galrotro.android.lottery.view.LotteryEntryCardView
import com.galrotro.android.lottery.view.LotteryEntryCardViewModel_
import com.galrotro.android.lottery.view.LotteryErrorView
import com.galrotro.android.lottery.view.LotteryMoreInfoCardView
import com.galrotro.android.lottery.view.LotteryMoreInfoCardViewModel_
import com.galrotro.android.mvrx.SgMvRxFragment
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.android.ui.utilities.syncStatusBarIconColor
import com.galrotro.android.ui.utilities.unwrapAsActivity
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.PullToDismissLayout
import com.galrotro.android.ui.view.GalroTroProgressBar
import com.galrotro.android.ui.view.setIndeterminateTint
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.msv2.MultiStateViewV2
import kotlinx.android.synthetic.main.fragment_lottery.*
import kotlin.math.abs

class LotteryFragment : SgMvRxFragment<LotteryState, LotteryUiModel, LotteryViewModel>(uiViewModelScope = SgMvRxFragment.Companion.Scope.FRAGMENT), LotteryEntryCardView.Listener, LotteryMoreInfoCardView.Listener {

    companion object {
        /**
         * Set to the class's simple name; ensureOnCorrectScreen looks up a child fragment under
         * this tag.
         */
        val TAG: String = LotteryFragment::class.java.simpleName
    }

    override val viewModel: LotteryViewModel by fragmentViewModel()

    /**
     * True while the app bar offset is non-zero; the pull-to-dismiss listener returns it to decide
     * whether to intercept touches.
     */
    private var blockScrollEvents: Boolean = false

    override fun onTapToEnterClicked() {
        viewModel.enterLottery()
        // The entry request is sent before the CLICK event is tracked.
        viewModel.track(LotteryAnalytics.Event.CLICK)
    }

    /**
     * Must be set before the loading layout is shown, or reading ordinal throws; ordinal 0 and 1
     * pick the loading colors, and any other ordinal throws.
     */
    lateinit var origin: LotteryOrigin.VALUE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.multi_state_view_lottery.warmUp(R.layout.sg_lottery_msv_loading, object : MultiStateViewV2.ViewListener<View>() {
            override fun onBeforeShown(view: View) {
                val loadingBinding = view as ConstraintLayout

                // Ordinal 0 gives the default lottery background with a white spinner; ordinal 1
                // gives a white background with a brand-primary spinner.
                val color: Int = when (origin.ordinal) {
                    0 -> R.color.sg_lottery_default_background_color
                    1 -> R.color.sg_white
                    else -> throw NoWhenBranchMatchedException()
                }.let { view.context.getColorCompat(it) }

                val indeterminateTint: Int = when (origin.ordinal) {
                    0 -> R.color.sg_white
                    1 -> R.color.sg_brand_main_primary
                    else -> throw NoWhenBranchMatchedException()
                }.let { view.context.getColorCompat(it) }

                loadingBinding.apply {
                    setBackgroundColor(color)
                    // The loading layout's root must be a ConstraintLayout holding a
                    // GalroTroProgressBar with id loading, or the cast or the !! throws.
                    findViewById<GalroTroProgressBar>(R.id.loading)!!.setIndeterminateTint(indeterminateTint)
                }
            }
        })

        // The error layout's root must be a LotteryErrorView; retry refetches the initial lottery,
        // and close goes to the view model.
        this.multi_state_view_lottery.warmUp(R.layout.sg_lottery_msv_error, object : MultiStateViewV2.ViewListener<View>() {
            override fun onBeforeShown(view: View) {
                (view as LotteryErrorView).listener = object : LotteryErrorView.Listener {
                    override fun onCloseClicked() {
                        viewModel.close()
                    }

                    override fun onRetryClicked() {
                        viewModel.fetchInitialLottery()
                    }
                }
            }
        })

        // Puts 13dp between the Epoxy rows.
        recyclerView?.setItemSpacingDp(13)

        this.lottery_fragment_container.listener = object : PullToDismissLayout.Listener {
            override fun onAboutToDismiss() {
                // Makes the status bar transparent just before dismissal; this is skipped if the
                // fragment has no context.
                context?.getColorCompat(R.color.sg_transparent)?.let { activity?.window?.statusBarColor = it }
            }

            override fun onDismissed() {
                viewModel.track(LotteryAnalytics.Event.DISMISS)
                // DISMISS is tracked before the navigator closes the screen.
                viewModel.lotteryNavigator.close(false)
            }

            override fun onShouldInterceptTouchEvent(): Boolean {
                return blockScrollEvents
            }
        }
    }

    /**
     * Reuses the terms fragment found by tag. If it is already added, popping back to its named
     * entry removes whatever sits above it; otherwise it is added over the container with a named
     * back stack entry.
     */
    override fun readMoreClicked(terms: String?) {
        childFragmentManager.findFragmentByTag(LotteryTermsFragment.TAG).let {
            (it as? LotteryTermsFragment) ?: LotteryTermsFragment()
        }.apply termsFragment@{
            if (isAdded) {
                this@LotteryFragment.childFragmentManager.popBackStack(LotteryTermsFragment.TAG, 0)
            } else {
                this@LotteryFragment.childFragmentManager.beginTransaction().apply {
                    // The four animations are enter, exit, pop enter and pop exit: the terms slide
                    // up in and slide down out when popped.
                    setCustomAnimations(R.anim.sg_animation_appears_from_bottom, R.anim.sg_nothing, R.anim.sg_nothing, R.anim.sg_animation_disappears_to_bottom)
                    add(R.id.lottery_fragment_container, this@termsFragment, LotteryTermsFragment.TAG)
                    addToBackStack(LotteryTermsFragment.TAG)
                    commit()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lottery, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun buildEpoxyController(): EpoxyController {
        // Only Success yields rows; every other state gives null models.
        return defaultSgMvRxEpoxyController { asyncState ->

            val models = when (asyncState) {
                is Success -> {

                    mutableListOf<EpoxyModel<*>>().apply {

                        val value = asyncState() as LotteryUiModel

                        // The fixed ids keep each row's identity across rebuilds, so Epoxy updates
                        // the rows in place.
                        add(
                            LotteryEntryCardViewModel_()
                                .apply { entryCard(value.entryCard) }
                                .apply { listener(this@LotteryFragment) }
                                .id("lottery_entry_card")
                        )

                        add(
                            LotteryMoreInfoCardViewModel_()
                                .apply { moreInfoCard(value.moreInfo) }
                                .apply { listener(this@LotteryFragment) }
                                .id("lottery_more_info_card")
                        )

                        add(
                            SpaceEpoxyModel_()
                                .heightDp(4)
                                .id("lottery_bottom_space")
                        )
                    }

                }
                else -> null
            }

            // The UI model is there, and animate is set to true
            if ((asyncState() as LotteryUiModel?)?.shouldAnimate == true) {
                // Treated as a first load only when the adapter exists and is still empty; a null
                // adapter makes the comparison false.
                val isFirstLoad = (epoxyController?.adapter?.itemCount == 0) == true
                // The layout animation, hasShownInitialContent and the SHOW event run only when
                // rows are about to fill an empty list.
                if (isFirstLoad && models.isNotNullOrEmpty()) {
                    recyclerView?.scheduleLayoutAnimation()
                    // apply returns the view model, so track is called on it after
                    // hasShownInitialContent.
                    viewModel
                        .apply { hasShownInitialContent() }
                        .track(LotteryAnalytics.Event.SHOW)
                }
            }

            models

        }
    }

    // Syncs the status bar icon color while the app bar is close to fully collapsed
    private val offsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
        // With a scroll range of 300px and 20dp equal to 40px, an absolute offset from 260 to 340
        // makes the sync call pass true; an offset of -100 makes it pass false.
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            val totalScrollRange = appBarLayout.totalScrollRange
            val padding = 20.dpToPx(appBarLayout.context)
            when (abs(verticalOffset)) {
                in (totalScrollRange - padding)..(totalScrollRange + padding) -> requireActivity().syncStatusBarIconColor(true)
                else -> requireActivity().syncStatusBarIconColor(false)
            }

            // Any collapse away from fully expanded (offset 0) makes the dismiss container
            // intercept touches.
            blockScrollEvents = verticalOffset != 0
        }
    }

    override fun onPause() {
        // Detached while paused so the callback, which calls requireActivity, runs only while the
        // fragment is resumed.
        layout_app_bar?.removeOnOffsetChangedListener(offsetChangedListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        layout_app_bar?.addOnOffsetChangedListener(offsetChangedListener)
    }

    /**
     * Restores the expected child on top: a terms fragment that is added but not resumed gets the
     * entries above it popped; with no terms fragment added, one entry is popped unless a child
     * tagged with this fragment's TAG is resumed.
     */
    fun ensureOnCorrectScreen() {
        val tag = LotteryTermsFragment.TAG
        val primaryFragment = childFragmentManager.findFragmentByTag(tag) as? LotteryTermsFragment

        if (primaryFragment != null && primaryFragment.isAdded) {
            if (!primaryFragment.isResumed) {
                childFragmentManager.popBackStack(tag, 0)
            }
        } else {
            val mainFragment = childFragmentManager.findFragmentByTag(TAG)
            if (mainFragment == null || !mainFragment.isResumed) {
                childFragmentManager.popBackStack()
            }
        }
    }

    override fun onAttach(context: Context) {
        // The unwrapped activity must implement LotteryHost, or the cast throws; injection runs
        // before super.onAttach.
        context.unwrapAsActivity()!!
            .let { it as LotteryHost }
            .lotteryComponent
            .inject(this)

        super.onAttach(context)
    }

    override fun onNewUiModel(uiModel: Async<*>) {
        when {
            // If the error view is already on top, it stays and only shows its loading flag, so a
            // retry keeps the error screen in place instead of switching layouts.
            uiModel is Uninitialized || uiModel is Loading -> {
                (this.multi_state_view_lottery.getViewOnTop() as? LotteryErrorView).let {
                    if (it != null) {
                        it.loading = true
                    } else {
                        // The loading layout is shown only after the child fragments are checked.
                        ensureOnCorrectScreen()
                        this.multi_state_view_lottery.transitionTo(R.layout.sg_lottery_msv_loading)
                    }
                }
            }
            // A failure clears the error view's loading flag if it is showing; otherwise the error
            // layout is shown.
            uiModel is Fail -> {
                (this.multi_state_view_lottery.getViewOnTop() as? LotteryErrorView).let {
                    if (it != null) {
                        it.loading = false
                    } else {
                        this.multi_state_view_lottery.transitionTo(R.layout.sg_lottery_msv_error)
                    }
                }
            }
            uiModel is Success -> {
                // On success, the child fragments are checked first, then the header is bound, the
                // content is shown, and an optional error snackbar is shown in the coordinator
                // layout.
                ensureOnCorrectScreen()

                val value = uiModel() as LotteryUiModel

                header_view.setData(value.header, viewModel)

                multi_state_view_lottery.resetToContent()

                value.errorSnackbar?.let {
                    ViewUtils
                        .makeErrorSnackbar(coordinator_layout, it, 0)
                        .show()
                }
            }
        }
    }

}

/*
 * Shows one membership card in a full-height bottom sheet dialog, fetching it through a
 * day-of-event repository and drawing it with Compose. The card id and optional pointer card from
 * the arguments seed membershipCardStateFlow in onCreate. From there, either a saved response is
 * restored or observeAndLoadData starts two Rx subscriptions that write Loading, Success or
 * Failure into that flow. While the fragment is STARTED, onViewCreated collects the flow, maps
 * each state to header and body UI models and then to a list of item specs held in Compose state,
 * which the content built in onCreateView reads. onStop drops the subscriptions and flags onStart
 * to resubscribe, while sheet inset and state callbacks feed the status bar scrim's Compose state.
 */
package com.galrotro.android.dayofevent.membershipcards

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galrotro.android.app.ReviewPromptTriggerInitializer
import com.galrotro.android.compose.view.core.StatusBarScrim
import com.galrotro.android.compose.view.core.setLegacyContent
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.bottomsheet.BottomSheetStatusBarScrim
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialogFragment
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.utilities.Bundles
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.domain.common.model.membership.MembershipCardsResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsCard
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmUserTicketsCardDetailShow
import com.galrotro.presentation.Async
import com.galrotro.rally.view.legacy.widgets.generic.ClickHandlerNavigatorImpl
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentApiToPropsMapper
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentClickHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The lateinit dependencies are filled by the injector at the start of onCreate, so nothing may
 * read them before that call has run.
 */
class MembershipCardBottomSheetFragment : GalroTroBottomSheetDialogFragment() {
    /**
     * observeAndLoadData casts this to DayOfEventRepositoryImpl, so any other implementation fails
     * there with a ClassCastException.
     */
    lateinit var repository: MembershipCardsRepository
    lateinit var schedulerFactory: RxSchedulerFactory2
    lateinit var imageLoader: SgImageLoader
    /**
     * Whatever the injector puts here is replaced in onCreate by an instance built on this
     * fragment's childFragmentManager.
     */
    lateinit var authenticatedRedirector: MembershipCardAuthenticatedRedirector
    lateinit var analytics: ActionTracker
    lateinit var reviewPromptRequester: ReviewPromptTriggerInitializer

    /**
     * Lazy so that requireContext is not called at construction; the first access comes from a
     * click inside the composed content, after the fragment is attached.
     */
    private val customTabsController by lazy {
        CustomTabsControllerImpl(
            lifecycleOwner = this,
            applicationContext = requireContext().applicationContext,
            shouldWarmUpAtStart = false,
        )
    }

    /**
     * Disposables for the subscriptions made in this fragment that we want to clean up
     * in `onStop`.
     */
    private val disposables = CompositeDisposable()

    /** Set in `onStop` when subscriptions were cleared, so `onStart` subscribes again. */
    private var reloadOnStart = false

    /** Emits new item specs to display whenever membership card data changes. */
    private val itemSpecs = mutableStateOf<PersistentList<MembershipCardItemSpec>>(persistentListOf())

    /**
     * Part of the status bar height that the sheet currently overlaps, written by the onState
     * callback; used as top padding for the content and the scrim.
     */
    internal val statusBarTopPaddingPx = mutableIntStateOf(0)
    /**
     * Full status bar height taken from the window insets callback.
     */
    private val statusBarHeightPx = mutableIntStateOf(0)
    /**
     * Recomputed from the sheet view on every sheet state callback, so the scrim's corners track
     * the sheet.
     */
    internal val statusBarScrimCornerRadiusPx = mutableFloatStateOf(0f)
    /**
     * Single source of truth for the screen: the id and pointer data are set once in onCreate, and
     * membershipCard moves from Uninitialized to Loading and then Success or Failure, written from
     * Rx scheduler threads.
     */
    private val membershipCardStateFlow =
        MutableStateFlow(MembershipCardState(
            membershipCardId = null,
            membershipCardPointerData = null,
            membershipCard = Async.Uninitialized
        ))

    /**
     * The framework calls this overload, which forwards to the typed one so the dialog is always a
     * GalroTroBottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return onCreateDialog()
    }

    /**
     * requireContext goes through getContext, so the dialog and the views inflated from it get a
     * wrapper carrying the theme from SdkTheme.requireTheme(); a new wrapper is created on each
     * call.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    /**
     * Built from the themed context above, so the dialog uses the SDK theme too.
     */
    override fun onCreateDialog(): GalroTroBottomSheetDialog =
        GalroTroBottomSheetDialog(requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before anything else in onCreate, because observeAndLoadData below uses the
        // injected repository and scheduler factory.
        GalroTroDaggerUtils.getViewComponent<MembershipCardInjector>(
            requireContext(),
            MembershipCardInjector.COMPONENT_NAME
        ).inject(this)

        // Created per fragment instance because it needs this fragment's child fragment manager.
        authenticatedRedirector = MembershipCardAuthenticatedRedirector(childFragmentManager)

        // Filled before loading because observeAndLoadData reads the id from this flow; the
        // pointer card may be null, since newInstance accepts null for it.
        membershipCardStateFlow.value = membershipCardStateFlow.value.copy(
            membershipCardId = arguments?.getString(PARAM_MEMBERSHIP_CARD_ID),
            membershipCardPointerData = arguments?.getParcelable(PARAM_MEMBERSHIP_CARD),
        )

        // Restore path: a saved response becomes Success straight away and no subscriptions are
        // made. disposables then stays empty, so onStop sets reloadOnStart to false and later
        // starts do not reload. Example: after recreation with a saved card, stop gives size 0,
        // then reloadOnStart is false, then onStart skips loading.
        if (savedInstanceState == null || !savedInstanceState.containsKey(SAVED_MEMBERSHIP_CARD)) {
            observeAndLoadData()
        } else {
            // The key is only written for a Success state, so its presence means a parcelable
            // response is stored under it.
            val response = Bundles.requireParcelable<MembershipCardsResponse>(
                savedInstanceState,
                SAVED_MEMBERSHIP_CARD
            )
            membershipCardStateFlow.value =
                membershipCardStateFlow.value.copy(membershipCard = Async.Success(response))
        }
    }

    /**
     * Also used as the retry action, so each retry replaces the previous observe and load pair in
     * disposables.
     */
    fun observeAndLoadData() {
        // clear disposes the earlier pair but leaves the container usable, unlike dispose, so this
        // method can be called again on retry or restart.
        disposables.clear()
        // Falls back to an empty id when no card id was passed in the arguments
        val cardId = membershipCardStateFlow.value.membershipCardId ?: ""

        // The repository is the shared day-of-event repository, as the fetch worker also assumes.
        @Suppress("UNCHECKED_CAST")
        val dayOfEventRepository = repository as DayOfEventRepositoryImpl<MembershipCardsResponse>

        // Observe the repository state
        val observeDataDisposable = dayOfEventRepository.observeData(cardId)
            .observeOn(schedulerFactory.io())
            .subscribeBy(
                onNext = { dayOfEventData ->
                    val requestResponse = dayOfEventData() as MembershipCardsResponse
                    membershipCardStateFlow.value =
                        membershipCardStateFlow.value.copy(membershipCard = Async.Success(requestResponse))
                },
                onError = { throwable ->
                    membershipCardStateFlow.value =
                        membershipCardStateFlow.value.copy(membershipCard = Async.Failure(throwable))
                },
            )

        // Load the data
        // No quantity, and scheduled work is left in place.
        val loadDataDisposable = dayOfEventRepository.loadData(
            cardId,
            null,
            false
        )
            .observeOn(schedulerFactory.api())
            .doOnSubscribe {
                // Each subscription to the load, including every retry, first moves the state back
                // to Loading so the UI shows the loading item.
                membershipCardStateFlow.value =
                    membershipCardStateFlow.value.copy(membershipCard = Async.Loading)
            }
            .subscribeBy(
                onComplete = {},
                onError = { throwable ->
                    membershipCardStateFlow.value =
                        membershipCardStateFlow.value.copy(membershipCard = Async.Failure(throwable))
                },
            )

        // Both are tracked together so that onStop sees a size of 2 and asks onStart to subscribe
        // again.
        disposables.addAll(observeDataDisposable, loadDataDisposable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setLegacyContent(imageLoader) {
        // Box draws its children in order, so the scrim added second sits above the card content
        // at the top.
        Box(contentAlignment = Alignment.TopStart) {
            // Reading itemSpecs and the padding state here makes this content recompose whenever
            // the collector or the scrim callbacks write new values.
            MembershipCardComposables.MembershipCardContent(
                items = itemSpecs.value,
                topPaddingPx = statusBarTopPaddingPx.intValue,
                onClickAction = { action ->
                    GenericContentClickHandler.handleClick(
                        fragment = this@MembershipCardBottomSheetFragment,
                        impl = ClickHandlerNavigatorImpl(
                            customTabsController = customTabsController,
                            authenticatedRedirector = authenticatedRedirector,
                            reviewPromptRequester = reviewPromptRequester,
                        ),
                        action = action,
                        default = {
                            // show error snackbar
                            with(requireView()) {
                                // Fallback for actions the click handler leaves to the caller;
                                // 4000 is passed as the snackbar duration.
                                ViewUtils.makeErrorSnackbar(
                                    this,
                                    context.getString(com.galrotro.android.R.string.sg_error_unknown),
                                    4000
                                ).show()
                            }
                        }
                    )
                },
                onClickRetryLoadData = ::observeAndLoadData,
            )

            // Takes its height, overlap and corner radius from the state fields written by the
            // callbacks wired in onViewCreated.
            StatusBarScrim(
                statusBarHeightPx = statusBarHeightPx.intValue,
                statusBarTopPaddingPx = statusBarTopPaddingPx.intValue,
                cornerRadiusPx = statusBarScrimCornerRadiusPx.floatValue,
                scrimColor = DesignSystemTheme.colors.palette.whiteAlpha80,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // used to re-process data after process death
        val membershipCard = membershipCardStateFlow.value.membershipCard
        // Loading and Failure are not saved, so in those cases a recreated fragment has no saved
        // key and loads the card again by id.
        if (membershipCard is Async.Success) {
            outState.putParcelable(SAVED_MEMBERSHIP_CARD, membershipCard.data)
        }
    }

    override fun onStart() {
        super.onStart()

        // Reloads only when onStop found live subscriptions, so a restored response is not fetched
        // again.
        if (reloadOnStart) {
            reloadOnStart = false
            observeAndLoadData()
        }

        // design_bottom_sheet is the Material bottom sheet container inside the dialog; the
        // null-safe call skips the layout change if that view is not found.
        requireDialog().findViewById<View>(R.id.design_bottom_sheet)?.apply {
            // change layout params to match_parent instead of wrap_content
            // and ensure the sheet is fully expanded and does not get "stuck" in a partially collapsed state
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            BottomSheetBehavior.from(this).skipCollapsed = true
        }
    }

    override fun onStop() {
        super.onStop()
        // A non-zero size means observeAndLoadData had subscribed. Example: after a normal load
        // the size is 2, so this is true; after a restore the size is 0, so it is false.
        reloadOnStart = disposables.size() > 0
        disposables.clear()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The scrim callbacks write into the Compose state fields, which triggers recomposition of
        // StatusBarScrim and the top padding: the full status bar height from the insets, and how much
        // of it the sheet covers from the state. The compose scrim is drawn here, so no scrim view.
        BottomSheetStatusBarScrim.wire(
            fragment = this,
            sheetContainer = view,
            statusBarScrim = null,
            onInsets = { statusBarHeight, _ ->
                this.statusBarHeightPx.intValue = statusBarHeight

                dialog?.window?.let { window ->
                    WindowInsetsControllerCompat(
                        /* window = */ window,
                        /* view = */ window.decorView
                    ).apply {
                        // Asks for dark navigation bar icons, reapplied on every insets callback
                        // while the dialog has a window.
                        isAppearanceLightNavigationBars = true
                    }
                }
            },
            onState = { visibleStatusBarPx ->
                statusBarTopPaddingPx.intValue = visibleStatusBarPx
                statusBarScrimCornerRadiusPx.floatValue = BottomSheetStatusBarScrim.scrimCornerRadiusPx(view)
            },
        )

        // repeatOnLifecycle cancels collection on stop and restarts it on start. StateFlow replays
        // its current value, so each restart maps the latest state again and, for a card, tracks
        // the analytics event again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                membershipCardStateFlow
                    .collect { state ->
                        val membershipCardUiModel = when (state.membershipCard) {
                            is Async.Uninitialized,
                            is Async.Loading -> {
                                // Pointer data passed in lets a header show while the full card
                                // loads; without it only the loading item is shown.
                                if (state.membershipCardPointerData == null) {
                                    MembershipCardUiModels(
                                        headerUiModel = null,
                                        uiModel = Async.Loading
                                    )
                                } else {
                                    MembershipCardUiModels(
                                        headerUiModel = MembershipCardHeaderUiModel.fromMyTicketsCard(
                                            state.membershipCardPointerData
                                        ),
                                        uiModel = Async.Loading
                                    )
                                }
                            }

                            is Async.Failure -> {
                                // Same header choice as the loading branch: a header from the
                                // pointer data is kept above the error when it exists.
                                if (state.membershipCardPointerData == null) {
                                    MembershipCardUiModels(
                                        headerUiModel = null,
                                        uiModel = Async.Failure(state.membershipCard.failure)
                                    )
                                } else {
                                    MembershipCardUiModels(
                                        headerUiModel = MembershipCardHeaderUiModel.fromMyTicketsCard(
                                            state.membershipCardPointerData
                                        ),
                                        uiModel = Async.Failure(state.membershipCard.failure)
                                    )
                                }
                            }

                            is Async.Success -> {
                                // The header built from the response replaces any pointer-based
                                // header once the full card arrives.
                                when (val cardData = state.membershipCard.data) {
                                    is MembershipCardsResponse.MembershipCard -> {
                                        MembershipCardUiModels(
                                            headerUiModel = MembershipCardHeaderUiModel.fromMembershipCard(
                                                cardData
                                            ),
                                            uiModel = Async.Success(
                                                MembershipCardUiModel(
                                                    headerUiModel = MembershipCardHeaderUiModel.fromMembershipCard(
                                                        cardData
                                                    ),
                                                    additionalNotes = cardData.data.additionalNotes
                                                )
                                            ),
                                        )
                                    }

                                    is MembershipCardsResponse.Unknown, null -> {
                                        // Unknown or missing card data is shown as a failure with
                                        // no header, even when pointer data was passed in.
                                        val throwable =
                                            UnknownCardTypeException("Unsupported membership card type")
                                        MembershipCardUiModels(
                                            headerUiModel = null,
                                            uiModel = Async.Failure(throwable)
                                        )
                                    }
                                }
                            }
                        }

                        // update mutable state, always
                        itemSpecs.value = when (val uiModel = membershipCardUiModel.uiModel) {
                            is Async.Uninitialized -> {
                                // nothing to show yet
                                persistentListOf()
                            }

                            is Async.Loading -> {
                                // The loading item gets true when it stands alone and false when
                                // it follows a header.
                                when (val headerUiModel = membershipCardUiModel.headerUiModel) {
                                    null -> {
                                        persistentListOf(MembershipCardItemSpec.Loading(true))
                                    }

                                    else -> {
                                        persistentListOf(
                                            MembershipCardItemSpec.Header(headerUiModel),
                                            MembershipCardItemSpec.Loading(false),
                                        )
                                    }
                                }
                            }

                            is Async.Success -> {
                                // Every Success built by the mapping above comes from the card
                                // branch with a non-null MembershipCardUiModel.
                                val mapped = uiModel.data!!
                                // The notes are mapped with the header's barcodeEventId as the
                                // event id.
                                persistentListOf(
                                    MembershipCardItemSpec.Header(mapped.headerUiModel),
                                    MembershipCardItemSpec.AdditionalNotes(
                                        notes = GenericContentApiToPropsMapper.map(
                                            eventId = mapped.headerUiModel.barcodeEventId,
                                            items = mapped.additionalNotes
                                        )
                                    ),
                                )
                            }

                            is Async.Failure -> {
                                // Same layout rule as loading: the error item gets true when alone
                                // and false when a header is shown above it.
                                when (val headerUiModel = membershipCardUiModel.headerUiModel) {
                                    null -> {
                                        persistentListOf(MembershipCardItemSpec.Error(true))
                                    }

                                    else -> {
                                        persistentListOf(
                                            MembershipCardItemSpec.Header(headerUiModel),
                                            MembershipCardItemSpec.Error(false),
                                        )
                                    }
                                }
                            }
                        }

                        // track analytics event
                        if (state.membershipCard is Async.Success) {
                            // Only card responses are tracked; the event fires on each Success the
                            // collector receives, including replays after a restart.
                            when (val data = state.membershipCard.data) {
                                is MembershipCardsResponse.MembershipCard -> {
                                    val analyticsEvent = TsmUserTicketsCardDetailShow(
                                        data.id,
                                        data.data.performerId
                                    ).apply {
                                        // domain_slug is not a constructor parameter, so it is set
                                        // on the event after it is built.
                                        this.domain_slug = data.data.domainSlug
                                    }

                                    analytics.track(analyticsEvent)
                                }

                                MembershipCardsResponse.Unknown, null -> {
                                    // ignore
                                }
                            }
                        }
                    }
            }
        }
    }

    companion object {
        private const val PARAM_MEMBERSHIP_CARD_ID = "card_id"
        private const val PARAM_MEMBERSHIP_CARD = "card"
        /**
         * Save-state key, kept separate from the two argument keys.
         */
        private const val SAVED_MEMBERSHIP_CARD = "membership_card"

        /**
         * The id is required here, while the pointer card may be null, in which case loading and
         * error views have no header until the response arrives.
         */
        fun newInstance(
            membershipCardId: String,
            membershipCardPointerData: MyTicketsCard?
        ): MembershipCardBottomSheetFragment = MembershipCardBottomSheetFragment().apply {
            arguments = bundleOf(
                PARAM_MEMBERSHIP_CARD_ID to membershipCardId,
                PARAM_MEMBERSHIP_CARD to membershipCardPointerData
            )
        }
    }
}

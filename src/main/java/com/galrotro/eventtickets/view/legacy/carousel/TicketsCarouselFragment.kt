/*
 * Shows one ticket group as a horizontally snapping carousel of tickets, with a Compose action bar
 * for sell, send and party actions and a Compose overlay for the available-offline bottom sheet.
 * onCreate reads the arguments, configures the presenter and pushes the event id into its
 * triggerRelay. The presenter answers through render, which feeds viewModelRelay; from there the
 * models reach the action bar and the subscriptions made in onStart. Those subscriptions build the
 * Epoxy models, restore the starting index, manage screenshot blocking and track each snapped
 * ticket, and AutoDispose ends them at the matching stop. targetTicketIndex and
 * isBarcodeCoveredMap are shared between the scroll listener, the action bar, the carousel models
 * and the tracking code.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.dagger.view.fragment.legacyScope
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.android.dayofevent.ui.OverlayPresence
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.ui.view.hasBarcodeDisplayValue
import com.galrotro.android.glowupticketscarousel.presentation.toTrackingClaimStatus
import com.galrotro.android.glowupticketscarousel.presentation.toTrackingDisplayType
import com.galrotro.android.dayofevent.ui.view.shared.compose.Action
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarBackground
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarProps
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarView
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.tracker.PageName
import com.galrotro.android.tracker.withPageIdentifiers
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.fragments.SgFragmentWrapper
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.utilities.Bundles
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.party.PartiesClaimedProps.Companion.shouldShowBarcodeCover
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.canRotate
import com.galrotro.domain.common.model.tickets.EventTicketAction
import com.galrotro.domain.view.extensions.observeShownEventsForAnalytics
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import com.galrotro.eventtickets.view.compose.EventTicketsAvailableOfflineComposables
import com.galrotro.eventtickets.view.databinding.SgTicketsCarouselFragmentBinding
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselViewModel.ContentViewModel
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketBarcodeType
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketScanStatus
import com.galrotro.java.tracker.TsmUserTicketsTicketShow
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import com.galrotro.oolong.fragment.isRemovingOrHostFinishing
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * Dependencies come from two sources: the legacyScope properties read legacyScopedDependencies,
 * which injectSelf fills, and the arch2Scope properties read the Dependencies built from the
 * graphProvider passed to this constructor.
 */
public class TicketsCarouselFragment(
    graphProvider: FeatureDependencyGraphProvider<TicketsCarouselFragment.Dependencies>,
) : BaseGalroTroFragment<Parcelable, TicketsCarouselFragmentComponent>(),
    TicketsCarouselView,
    HybridDI<TicketsCarouselFragment.Dependencies, TicketsCarouselFragment.LegacyDependencies>,
    RumScreen {

    /**
     * onCreate, onStart and onStop cast this to TicketsCarouselPresenterImpl, so any other
     * implementation fails there with a ClassCastException.
     */
    internal val presenter: TicketsCarouselPresenter by legacyScope { presenter }

    /**
     * Nullable; when it is null, blockScreenshotsIfNeeded treats the development flag as off and
     * goes on to check the barcodes.
     */
    internal val isDevelopmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic? by legacyScope { isDevelopmentFlagEnabledLogic }
    /**
     * Its detectScreenshots is switched on and off together with FLAG_SECURE, and only when this
     * fragment set the flag itself.
     */
    internal val screenshotHelper: EventTicketsScreenshotHelper by legacyScope { screenshotHelper }
    private val scheduleBrightnessHelper: ScheduleBrightnessHelper by legacyScope { scheduleBrightnessHelper }
    /**
     * Raw tracker; ticket-show events go through analytics, which adds the page identifiers.
     */
    internal val actionTracker: ActionTracker by legacyScope { actionTracker }

    /**
     * Built from the graphProvider; its oolongRuntimeHelper is used in onCreate and its
     * provisioning by the overlay.
     */
    override val arch2ScopedDependencies: Dependencies by featureDependencies(graphProvider)
    /**
     * Passed to the overlay ComposeView in onViewCreated.
     */
    private val provisioning: FeatureScopeProvisioning by arch2Scope { provisioning }
    internal val overlayPresence: OverlayPresence by arch2Scope { overlayPresence }
    internal val pageViewIdentifier: PageViewId by uniquePageViewIdentifier()

    /**
     * Lazy, so the first tracked event fixes the page view id and the EVENT_TICKETS_EXPANDED page
     * name for every later event from this fragment.
     */
    internal val analytics: ActionTracker by lazy {
        actionTracker.withPageIdentifiers(pageViewIdentifier.value, PageName.EVENT_TICKETS_EXPANDED)
    }

    /**
     * Only created here; the presenter shows it while a PDF loads and dismisses it when done.
     */
    internal val loadingSnackbar: Snackbar by lazy {
        // Reads binding, so it must not be touched before onCreateCustomView has run.
        Snackbar.make(binding.ticketsCarousel, R.string.sg_pdf_loading_text, Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * requireString throws if the fragment was created without the id in its arguments.
     */
    internal val eventId: String by lazy { Bundles.requireString(requireArguments(), Wrapper.KEY_PARENT_EVENT_TICKETS_ID) }
    /**
     * onCreate reads both ids inside arguments?.run, so a missing key fails when the fragment is
     * created rather than at first use.
     */
    internal val ticketGroupId: String by lazy { Bundles.requireString(requireArguments(), Wrapper.KEY_CHILD_EVENT_TICKETS_GROUP_ID) }

    /**
     * Set in onCreateCustomView; any earlier read throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: SgTicketsCarouselFragmentBinding

    /**
     * Handed to every set of carousel models built in onStart.
     */
    internal val listener = TicketsCarouselListener(this)
    /**
     * Lazy; its adapter is attached to the RecyclerView only when the first model list arrives.
     */
    internal val epoxyController by lazy { NoDuplicateSimpleEpoxyController() }

    internal val snapHelper = PagerSnapHelper()

    /**
     * Becomes true only when this fragment adds FLAG_SECURE itself. onStop clears the flag only
     * then, so a flag the window already had is left alone.
     */
    internal var shouldControlScreenshotBlocking = false

    /**
     * Starts at 0 so the combineLatest in onStart emits for the first ticket as soon as the first
     * model arrives, before any scroll.
     */
    internal val lastSnapPositionUpdates = BehaviorRelay.createDefault(0)
    /**
     * Replays the latest model to each new subscriber, so the subscriptions made again on each
     * onStart get the current content at once.
     */
    internal val viewModelRelay = BehaviorRelay.create<ContentViewModel>()
    /**
     * Compose state: the action bar recomposes when it changes, and the send action reads it at
     * click time.
     */
    internal val targetTicketIndex = mutableIntStateOf(0)

    /**
     * Compose state read by the overlay sheet; the sheet's dismiss callback sets it back to false.
     */
    internal var showAvailableOfflineBottomSheet by mutableStateOf(false)

    /**
     * Created in onViewCreated and kept so onStart can scroll to the starting index.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Per ticket id: the claim props the cover state was worked out for, and whether the barcode
     * is covered. The same map is passed to the carousel models, so entries written through either
     * are seen by both.
     */
    internal val isBarcodeCoveredMap: MutableMap<String, Pair<PartiesClaimedProps?, Boolean>> = mutableMapOf()

    /**
     * Written by the Oolong runtime callback in onCreate. The action bar in onViewCreated reads a
     * local flow of the same name instead.
     */
    internal var props by mutableStateOf<Props?>(null)

    internal var isGoogleWalletLoading by mutableStateOf(false)

    override val rumViewName: RumViewName = RumViewName.EVENT_TICKET_EXPANDED

    init {
        // Registered in init so the hook exists before any lifecycle callback runs; each shown
        // event launches trackTicketGroupShow in the fragment's lifecycleScope.
        observeShownEventsForAnalytics { lifecycleScope.launch { trackTicketGroupShow() } }
    }

    override fun generateFragmentComponent(componentProvider: Any): TicketsCarouselFragmentComponent {
        // The cast throws ClassCastException unless the provider implements
        // TicketsCarouselFragmentComponentProvider.
        return (componentProvider as TicketsCarouselFragmentComponentProvider).ticketsCarouselFragmentComponentBuilder().create()
    }

    override fun injectSelf(fragmentComponent: TicketsCarouselFragmentComponent) {
        // Must run before any legacyScope property is read, or the lateinit backing field throws.
        _legacyScopedDependencies = fragmentComponent.dependencies
    }

    /**
     * Each non-null context is wrapped in the SdkTheme. requireContext goes through this override,
     * so layout inflation and colour lookups resolve against that theme. Before attach it stays
     * null.
     */
    override fun getContext(): Context? {
        val superContext = super.getContext()

        return superContext?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    internal fun applyCarouselNavBar(window: Window) {
        // Returns without changes when the fragment is not attached to an activity.
        val hostActivity = activity ?: return

        val carouselNavigationBarColor = ContextCompat.getColor(requireContext(), R.color.sg_white_alpha_80)

        // The dark status bar style gives light icons over a transparent bar. The navigation bar
        // uses the same translucent white for both modes, and the detector lambda always answers
        // false, so the light variant is always chosen.
        hostActivity.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(
                carouselNavigationBarColor,
                carouselNavigationBarColor
            ) { false }
        )

        // Stops the system from laying its own contrast scrim over the chosen navigation bar
        // colour.
        window.isNavigationBarContrastEnforced = false
    }

    override fun onCreate() {
        // The last callback writes each new Props from the runtime into the Compose-backed props
        // property.
        attachToOolongRuntime(
            arch2ScopedDependencies.oolongRuntimeHelper,
            { null },
            { Model },
            { newProps -> props = newProps }
        )

        // With no arguments the presenter is neither configured nor triggered, and nothing loads.
        arguments?.run {
            val ticketId = getString(Wrapper.KEY_TICKET_ID, null)
            val userId = getString(Wrapper.KEY_USER_ID, null)

            val currentEventId = eventId
            val currentTicketGroupId = ticketGroupId
            // The ids are set before the event id reaches triggerRelay, so they are in place when
            // the presenter handles the trigger.
            val presenterImpl = presenter as TicketsCarouselPresenterImpl
            presenterImpl.ticketGroupId = currentTicketGroupId
            // A missing ticket id becomes an empty string, while a missing user id stays null.
            presenterImpl.ticketId = ticketId ?: ""
            presenterImpl.userId = userId
            presenterImpl.triggerRelay.accept(currentEventId)
        }
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The inflater is cloned with the themed context from getContext. attachToRoot is false
        // because the fragment returns the root to its caller.
        binding = SgTicketsCarouselFragmentBinding.inflate(
            inflater.cloneInContext(requireContext()),
            parent,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reapplies the carousel navigation bar whenever a compose overlay closes, while the view
        // is started.
        viewLifecycleOwner.lifecycleScope.launch { repeatNavBarWhileStarted() }

        // Local flow of content models that shadows the props property. The action bar below
        // collects this flow, not the Oolong props.
        val props = viewModelRelay.asFlow()

        // Horizontal and not reversed, so index 0 is the leftmost ticket.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.recyclerTickets.apply {
            // Safe to assert: the field was assigned on the previous statement.
            this.layoutManager = this@TicketsCarouselFragment.layoutManager!!
            // The 16dp spacing is converted to pixels and truncated to an Int.
            addItemDecoration(SpacingItemDecoration(dpToPx(16f, context).toInt(), 0))
            snapHelper.attachToRecyclerView(this)

            // Keeps targetTicketIndex on the snapped ticket and feeds lastSnapPositionUpdates,
            // which drives the ticket-shown handling in onStart.
            addOnScrollListener(CarouselScrollListener(this@TicketsCarouselFragment))
        }

        // Routes the close button through the activity's back dispatcher, so it behaves like a
        // system back press.
        binding.closeButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        binding.viewSellSendBar.setContent {
            // Starts from the relay's current value, so a model that arrived earlier draws on the
            // first frame.
            val props = props.collectAsState(initial = viewModelRelay.value)

            // Draws nothing until the first model exists.
            val currentProps = props.value ?: return@setContent

            // The ticket in view gives the actions; without its own it falls back to the group's.
            val ticket = currentProps.tickets.getOrNull(targetTicketIndex.intValue)
            // Example: with two tickets and targetTicketIndex at 2, getOrNull gives null, so the
            // group's actions are shown, or none if the group has no actions either.
            val actions = ticket?.actions ?: currentProps.ticketGroup.actions ?: emptyList()
            TicketsActionBarView(sellSendActionBarProps(currentProps, actions))
        }

        // The sheet is visible while showAvailableOfflineBottomSheet is true.
        binding.composeViewOverlay.setContent(provisioning, { isRemovingOrHostFinishing() }) {
            Box(modifier = Modifier.fillMaxSize()) {
                EventTicketsAvailableOfflineComposables.EventTicketsAvailableOfflineBottomSheet(
                    showAvailableOfflineBottomSheet,
                    { showAvailableOfflineBottomSheet = false }
                )
            }
        }
    }

    /**
     * Sell opens the bulk sale of the group, send sends the ticket in view, and the party actions
     * open the party overview. Create-party and untyped actions are left out.
     */
    private fun sellSendActionBarProps(viewModel: ContentViewModel, actions: List<EventTicketAction>): TicketsActionBarProps =
        TicketsActionBarProps(
            actions = actions.mapNotNull { action ->
                when (action.type) {
                    // Each action is built inside its click lambda, so it uses the model captured
                    // when the bar was last composed.
                    EventTicketAction.Type.SELL -> Action.Sell { TicketsCarouselFragmentPartiesAction(this, viewModel).invoke() }
                    EventTicketAction.Type.SEND -> Action.Send {
                        // Passes the targetTicketIndex state object rather than its value, so the
                        // action sees the snapped ticket at click time.
                        TicketsCarouselFragmentContentAction(this, viewModel, targetTicketIndex, 1).invoke()
                    }
                    EventTicketAction.Type.MANAGE_PARTY -> Action.ManageParty { TicketsCarouselFragmentPartiesAction(viewModel, this).invoke() }
                    EventTicketAction.Type.VIEW_PARTY -> Action.ViewParty { TicketsCarouselFragmentPartiesAction(viewModel, this).invoke() }
                    // mapNotNull drops these, so they never get a button.
                    EventTicketAction.Type.CREATE_PARTY, null -> null
                }
            }.toImmutableList(),
            iconTint = androidx.compose.ui.graphics.Color(ContextCompat.getColor(requireContext(), R.color.sg_white_alpha_80)),
            backgroundColor = TicketsActionBarBackground.DARK,
        )

    /**
     * Called by the presenter with each content model, brightness state merged in.
     */
    internal fun render(viewModel: ContentViewModel) {
        // Every relay subscriber receives this model: the onStart subscriptions and the action bar
        // flow.
        viewModelRelay.accept(viewModel)
    }

    override fun onStart() {
        super.onStart()

        (presenter as TicketsCarouselPresenterImpl).bind(this)
        // Keeps the keyboard hidden while the carousel is visible; onStop switches the mode to
        // ADJUST_PAN.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Applied again on each start, so the carousel's bar styling is restored when the fragment
        // becomes visible again.
        activity?.window?.let { applyCarouselNavBar(it) }

        // Model updates with an equal ticket list are filtered out, so only a new ticket list or a
        // new snap position tracks a show. For example, a model that changes only brightness adds
        // no event.
        Observables.combineLatest(
            viewModelRelay.distinctUntilChanged { previous, current -> previous.tickets == current.tickets },
            lastSnapPositionUpdates
        )
            .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { (viewModel, snapPosition) -> onSnapPositionChanged(viewModel, snapPosition) }

        // Only the first model seeds the position, so later updates do not move the user. Because
        // the relay replays, each onStart applies the index of the latest model again.
        viewModelRelay
            .firstElement()
            .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { viewModel ->
                // A model without an index keeps the current position.
                viewModel.index?.let { index ->
                    targetTicketIndex.intValue = index
                    layoutManager?.scrollToPosition(index)
                }
            }

        // Runs for every model, so a model that later brings a rotating or secure barcode turns
        // blocking on.
        viewModelRelay
            .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { viewModel -> blockScreenshotsIfNeeded(viewModel) }

        // Models are built on the computation scheduler and set on the main thread. The adapter is
        // attached only when the first list is ready.
        viewModelRelay
            .observeOn(Schedulers.computation())
            .map { viewModel -> viewModel.toCarouselModels(listener, isBarcodeCoveredMap) }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { models ->
                if (binding.recyclerTickets.adapter == null) {
                    binding.recyclerTickets.adapter = epoxyController.adapter
                }
                epoxyController.setModels(models)
            }
    }

    /**
     * Stores the barcode cover state of the ticket at [ticketIndex] and tracks it as shown.
     */
    private fun onSnapPositionChanged(viewModel: ContentViewModel, ticketIndex: Int) {
        // An index outside the list, for example snap 0 with no tickets, is ignored: no cover
        // state is stored and nothing is tracked.
        val ticket = viewModel.tickets.getOrNull(ticketIndex) ?: return
        // only a Manage status carries a party
        val party = (viewModel.partiesStatus as? PartiesStatus.Manage)?.party
        val partiesClaimedProps = party?.let { PartiesClaimedProps.mapToPartiesClaimedProps(it, ticket.id, viewModel.userId) }
        // A ticket is covered only when it has a barcode value to display and
        // shouldShowBarcodeCover agrees for its claim props.
        val isBarcodeCovered = ticket.hasBarcodeDisplayValue() && shouldShowBarcodeCover(partiesClaimedProps)

        // Keep the coverage state first seen for a ticket; replace it only when its claim props change
        val initialBarcodeCovered = isBarcodeCoveredMap[ticket.id]
        // Example: the first snap stores (propsA, true). A later snap with equal propsA keeps true
        // even if the cover would now be false, while a change to propsB replaces the entry.
        if (initialBarcodeCovered == null || initialBarcodeCovered.first != partiesClaimedProps) {
            isBarcodeCoveredMap[ticket.id] = partiesClaimedProps to isBarcodeCovered
        }

        val ticketGroup = viewModel.ticketGroup
        val partyId = party?.id
        // Returns before tracking when the display mode has no tracking type; the map update above
        // has already run.
        val displayType = ticketGroup.displayMode.toTrackingDisplayType() ?: return
        analytics.track(
            TsmUserTicketsTicketShow(
                displayType,
                ticketGroup.parentIdOrFallback(eventId),
                ticketGroup.id,
                ticket.id,
            ).apply {
                barcode = ticket.barcode?.displayValue

                ticket.barcode?.type?.apiValue?.let { apiValue ->
                    barcode_type = TsmEnumUserTicketsTicketBarcodeType.values().find { tsmEnum -> tsmEnum.serializedName == apiValue }
                }

                // Reports the stored, first-seen cover state rather than the one just computed.
                barcode_covered = isBarcodeCoveredMap[ticket.id]?.second ?: isBarcodeCovered

                // A group without a pass type is tracked as "regular".
                ticket_type = ticketGroup.passType?.serializedName ?: "regular"

                // An event id that does not parse as a number is sent as -1.
                parent_event_id = eventId.toLongOrNull() ?: -1L

                scan_status = if (ticket.isScanned) {
                    TsmEnumUserTicketsTicketScanStatus.SCANNED
                } else {
                    TsmEnumUserTicketsTicketScanStatus.UNSCANNED
                }

                // party_id is set only when the ticket's group is in the Manage status with a
                // party.
                if (partyId != null) { party_id = partyId.toLong() }

                partiesClaimedProps.toTrackingClaimStatus()?.let { parties_claim_status = it }
            }
        )
    }

    /**
     * Rotating and secure entry barcodes need screenshots blocked unless the window already blocks
     * them. With ALLOW_ROTATING_BARCODE_SCREENSHOTS on, the window flags are left untouched.
     */
    private fun blockScreenshotsIfNeeded(viewModel: ContentViewModel) {
        // Returns before shouldControlScreenshotBlocking can change, so with the flag on, onStop
        // also leaves the window flags alone.
        if (isDevelopmentFlagEnabledLogic?.invoke(DevelopmentFlag.ALLOW_ROTATING_BARCODE_SCREENSHOTS) == true) return

        val requiresScreenshotBlock = viewModel.tickets.any {
            val barcodeType = it.barcode?.type
            // && binds tighter than ||, so this reads: a non-null rotating type, or SECURE_ENTRY.
            barcodeType != null && barcodeType.canRotate() || barcodeType == BarcodeType.SECURE_ENTRY
        }

        // A missing activity or window counts as not already blocked.
        val isScreenshotBlockEnabled = activity?.window?.attributes
            ?.let { (it.flags and WindowManager.LayoutParams.FLAG_SECURE) == WindowManager.LayoutParams.FLAG_SECURE }
            ?: false

        // Once true, this stays true until onStop, even if later models have no rotating barcode.
        // If the window was already secure, it stays false.
        shouldControlScreenshotBlocking = shouldControlScreenshotBlocking || (requiresScreenshotBlock && !isScreenshotBlockEnabled)

        if (shouldControlScreenshotBlocking) {
            // Applied again on each model while this fragment controls the block; setting the same
            // flag twice changes nothing.
            requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            screenshotHelper.detectScreenshots = true
        }
    }

    override fun onResume() {
        super.onResume()

        // Applies the event's brightness schedule to this window until the fragment pauses.
        scheduleBrightnessHelper.attachToScreen(this)
    }

    override fun onStop() {
        super.onStop()
        (presenter as TicketsCarouselPresenterImpl).unbind()

        // Restores ADJUST_PAN, replacing the always-hidden mode set in onStart.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Clears only a block this fragment added, then resets the switch so the next onStart
        // decides again.
        if (shouldControlScreenshotBlocking) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            screenshotHelper.detectScreenshots = false
            shouldControlScreenshotBlocking = false
        }
    }

    public class Wrapper : SgFragmentWrapper<TicketsCarouselFragment>(TicketsCarouselFragment::class) {
        public companion object {
            /**
             * Each key is prefixed with the fragment's canonical class name, so it cannot clash
             * with keys of other fragments that share the same arguments bundle.
             */
            public val KEY_PARENT_EVENT_TICKETS_ID: String = TicketsCarouselFragment::class.java.canonicalName + ".parent_event_tickets_id"
            public val KEY_CHILD_EVENT_TICKETS_GROUP_ID: String = TicketsCarouselFragment::class.java.canonicalName + ".child_event_tickets_group_id"
            public val KEY_TICKET_ID: String = TicketsCarouselFragment::class.java.canonicalName + ".ticket_event_tickets_group_id"
            public val KEY_USER_ID: String = TicketsCarouselFragment::class.java.canonicalName + ".user_id"
            public val KEY_UI_ORIGIN: String = TicketsCarouselFragment::class.java.canonicalName + ".ui_origin"
        }
    }

    /**
     * Built by the graph provider and read through arch2Scope.
     */
    public class Dependencies(
        public val provisioning: FeatureScopeProvisioning,
        public val oolongRuntimeHelper: OolongRuntimeHelper<Message, Model, Props, Parcelable>,
        public val overlayPresence: OverlayPresence,
    )

    /**
     * Provided by the legacy fragment component and read through legacyScope.
     */
    public class LegacyDependencies(
        public val presenter: TicketsCarouselPresenter,
        public val isDevelopmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic?,
        resourcesHelper: ResourcesHelper,
        public val actionTracker: ActionTracker,
        public val screenshotHelper: EventTicketsScreenshotHelper,
        public val scheduleBrightnessHelper: ScheduleBrightnessHelper
    )

    /**
     * Assigned in injectSelf.
     */
    public lateinit var _legacyScopedDependencies: LegacyDependencies

    /**
     * Throws if it is read before injectSelf has run.
     */
    override val legacyScopedDependencies: LegacyDependencies
        get() = _legacyScopedDependencies
}

/*
 * Builds the My Tickets screen model and binds it to the view. Stored inventory is merged with the
 * buzzfeed output, then combined with transfer-accept state, removed ingestion ids and the
 * signed-in user. start wires that binding, a refresh on reconnect, throttled navigation clicks
 * and the ingestion refetcher, which stop switches off again. Manual and reconnect refreshes both
 * go out through the shared update notifier, whose constructor subscription clears pending
 * ingestion work. Transfer clicks are tracked and then accepted through the transfer controller or
 * sent to two-factor verification; acknowledgement clicks publish a new transfer model.
 */
package com.galrotro.mytickets.legacy.mvp

import arrow.core.getOrElse
import com.galrotro.domain.common.model.user.AuthUser
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.checkHasContent
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.isLoading
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateType
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl
import com.galrotro.android.dayofevent.repository.prefetch.Prefetchable
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.transfer.accept.AcknowledgementItemSpec
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.mytickets.legacy.MyTicketsTransferAcceptController
import com.galrotro.mytickets.legacy.acceptTransferRequest
import com.galrotro.mytickets.legacy.ingestions.MyTicketsIngestionsController
import com.galrotro.mytickets.legacy.ingestions.MyTicketsIngestionsRefetcher
import com.galrotro.mytickets.legacy.view.MyTicketsTransferIncomingProps
import com.galrotro.mytickets.view.MyTicketsFragment
import com.galrotro.mytickets.view.onClickToAddTickets
import com.galrotro.mytickets.view.onClickToFindTickets
import com.galrotro.mytickets.view.onClickToLogin
import com.galrotro.mytickets.view.onTrackTsmUserTicketsShow
import com.galrotro.presentation.props.AsyncProps
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The main scheduler from the factory is handed to BasePresenter. Collaborators marked internal
 * are visible to other classes in the module.
 */
internal class MyTicketsPresenterImpl(
    private val myTicketsRepository: MyTicketsRepositoryImpl,
    internal val buzzfeedController: MyTicketsBuzzfeedController,
    internal val navigator: DayOfEventNavigator,
    private val networkStatusService: NetworkStatusService,
    internal val ingestionsController: MyTicketsIngestionsController,
    internal val transferAcceptController: MyTicketsTransferAcceptController,
    private val authController: AuthController,
    internal val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
    rxSchedulerFactory2: RxSchedulerFactory2,
) : BasePresenter<MyTicketsView>(rxSchedulerFactory2.main()), MyTicketsPresenter {
    /**
     * Built over the same buzzfeed controller that feeds the screen model; start sets its isActive
     * relay to true and stop sets it to false.
     */
    private val ingestionsRefetcher = MyTicketsIngestionsRefetcher(buzzfeedController)
    /**
     * A publish relay holds no value, so clicks emitted before start subscribes are dropped.
     */
    internal val onNavigationClickEventRelay = PublishRelay.create<OnNavigationClickEvent>()

    /**
     * Receives this presenter and is handed to acceptTransferRequest when a transfer is accepted.
     */
    internal val transferListener = MyTicketsPresenterTransferListener(this)

    init {
        // Every update, whatever its type, clears the ingestion controller's disposables and
        // resets the removed ids on the io scheduler. Both refresh paths below feed this stream.
        dayOfEventUpdateNotifier.updates
            .observeOn(Schedulers.io())
            .subscribe { refreshType ->
                ingestionsController.compositeDisposable.clear()
                // Emitting an empty set pushes a new value into the combined view model, so
                // ingestions removed earlier can show again.
                ingestionsController.removedIngestionIds.accept(emptySet())
            }
    }

    override fun start() {
        // combineLatest emits only once both sources have emitted, then again whenever either
        // emits.
        val buzzfeedViewModel = Observable.combineLatest(
            myTicketsRepository.stored,
            buzzfeedController.output,
        ) { inventory, mytix ->
            val state = mytix.state

            // prefer the buzzfeed output, falling back to the stored inventory while the buzzfeed has no content
            val mytixContent = when (state) {
                is MyTicketsBuzzfeedState.Loading -> {
                    // Example: the buzzfeed is Loading with no content yet, but the stored
                    // inventory has tickets; the inventory is shown, carrying the Loading state,
                    // instead of a spinner.
                    when {
                        mytix.checkHasContent() -> AsyncProps.Success(mytix)
                        inventory.checkHasContent() -> AsyncProps.Success(inventory.copy(state = state))
                        else -> AsyncProps.Loading
                    }
                }

                is MyTicketsBuzzfeedState.ErrorLoadingMore -> {
                    // Content from either source masks the error; Failure with the error's
                    // throwable is used only when both sources are empty.
                    when {
                        mytix.checkHasContent() -> AsyncProps.Success(mytix)
                        inventory.checkHasContent() -> AsyncProps.Success(inventory.copy(state = state))
                        else -> AsyncProps.Failure(state.throwable)
                    }
                }

                is MyTicketsBuzzfeedState.ErrorReloading -> {
                    when {
                        mytix.checkHasContent() -> AsyncProps.Success(mytix)
                        inventory.checkHasContent() -> AsyncProps.Success(inventory.copy(state = state))
                        else -> AsyncProps.Failure(state.throwable)
                    }
                }

                is MyTicketsBuzzfeedState.None,
                is MyTicketsBuzzfeedState.Complete,
                is MyTicketsBuzzfeedState.NoMoreNext,
                -> {
                    // For these settled states the stored inventory is ignored. The buzzfeed
                    // output is shown unless it reports loading with no content; for example,
                    // isLoading true and no content gives Loading.
                    if (!mytix.isLoading() || mytix.checkHasContent()) {
                        AsyncProps.Success(mytix)
                    } else {
                        AsyncProps.Loading
                    }
                }
            }

            mytixContent
        }

        // Needs all four sources to emit once before the first model is built; after that any
        // emission rebuilds it. An absent auth user maps to LOGGED_OUT, so a logged-out screen
        // still gets a model. distinctUntilChanged drops a model equal to the previous one.
        val ingestionWithBuzzfeed = Observable.combineLatest(
            buzzfeedViewModel,
            transferAcceptController.model,
            ingestionsController.removedIngestionIds,
            authController.authUserUpdates().map { it.getOrElse { AuthUser.LOGGED_OUT } },
            ::MyTicketsViewModel,
        ).distinctUntilChanged()

        // Models go to render and stream errors go to renderError.
        bindToView(
            ingestionWithBuzzfeed,
            { view, model -> view.render(model) },
            { view, throwable -> view.renderError(throwable) },
        )

        // Example: connected, disconnected, connected becomes true, false, true after
        // distinctUntilChanged; skip leaves false, true; the filter leaves a single true, which
        // triggers one RECONNECT_REFRESH. The cast requires the notifier to be a
        // DayOfEventUpdateNotifierImpl, or it throws ClassCastException.
        networkStatusService.statusUpdates()
            .map { it.isConnected }
            .distinctUntilChanged()
            .skip(1) // only handle subsequent events
            .filter { it }
            .subscribe {
                (dayOfEventUpdateNotifier as DayOfEventUpdateNotifierImpl).updates.accept(DayOfEventUpdateType.RECONNECT_REFRESH)
            }
            .let(disposables::add)

        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap navigates once.
        onNavigationClickEventRelay
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { action ->
                when (action) {
                    is OnNavigationClickEvent.Card -> {
                        // Only WebView and Route card actions are handled; any other action type
                        // does nothing.
                        when (val itemAction = action.card.data.action) {
                            is GenericContent.Item.ItemAction.Action.WebView -> {
                                // With no url, return@subscribe ends handling of this click only;
                                // the subscription stays active.
                                val url = itemAction.meta?.url ?: return@subscribe

                                // classId 6 makes the string action launch the url as a deeplink
                                // from the fragment.
                                sendToView {
                                    MyTicketsStringAction(
                                        text = url,
                                        classId = 6,
                                    ).invoke(it)
                                }
                            }

                            is GenericContent.Item.ItemAction.Action.Route -> {
                                // A card that yields a valid prefetch id opens the membership card
                                // screen. Otherwise the route path is launched as a deeplink. With
                                // no path either, an exception goes to the crash reporter's
                                // failsafe and nothing navigates.
                                val prefetchable = Prefetchable.MembershipCardPrefetchable(action.card)

                                val result = prefetchable.prefetchId()
                                if (result is Prefetchable.PrefetchId.Valid) {
                                    val destination = DayOfEventScreen.Fragment.MembershipCard(
                                        cardId = result.value,
                                        myTicketsCard = action.card,
                                    )

                                    navigator.navigate(destination)
                                } else {
                                    val path = itemAction.meta?.path

                                    if (path != null) {
                                        sendToView {
                                            // classId 7 falls into MyTicketsStringAction's default
                                            // branch, which also launches the text as a deeplink.
                                            MyTicketsStringAction(
                                                text = path,
                                                classId = 7,
                                            ).invoke(it)
                                        }
                                    } else {
                                        CrashReporter.crashReporter.failsafe(IllegalArgumentException("Couldn't parse route destination"))
                                    }
                                }
                            }

                            else -> {}
                        }
                    }

                    is OnNavigationClickEvent.EventTicketsPointer -> {
                        // Event ticket pointers navigate directly with their content and need no
                        // prefetch check.
                        navigator.navigate(DayOfEventScreen.Fragment.EventTickets.Home(action.content))
                    }
                }
            }
            .let(disposables::add)

        // Switched on only after all subscriptions above exist.
        ingestionsRefetcher.isActive.accept(true)
    }

    override fun stop() {
        // Only the refetcher is switched off here; the next start switches it on again.
        ingestionsRefetcher.isActive.accept(false)
    }

    /**
     * Pull-to-refresh and retry reload through the update stream, as a manual refresh.
     */
    override fun refresh() {
        (dayOfEventUpdateNotifier as DayOfEventUpdateNotifierImpl).updates.accept(DayOfEventUpdateType.MANUAL_REFRESH)
    }

    // The screen's own actions run in the view; with no view bound they wait for the next bind.
    override fun onShown() {
        // These handlers cast the bound view to MyTicketsFragment, so a view of any other type
        // throws ClassCastException.
        sendToView { (it as MyTicketsFragment).onTrackTsmUserTicketsShow() }
    }

    override fun onLoginClicked() {
        sendToView { (it as MyTicketsFragment).onClickToLogin() }
    }

    override fun onBrowseEventsClicked() {
        sendToView { (it as MyTicketsFragment).onClickToFindTickets() }
    }

    override fun onAddTicketsClicked() {
        sendToView { (it as MyTicketsFragment).onClickToAddTickets() }
    }

    /**
     * Accept is tracked and sent through the transfer controller. Verify is tracked and opens the
     * two-factor verification: the email change when a VERIFY_EMAIL action exists, the phone
     * number otherwise. An inert action does nothing.
     */
    override fun onTransferAcceptClicked(transfer: MyTicketsBuzzfeedContentTransferIncoming, props: MyTicketsTransferIncomingProps) {
        // Both tracked events use the same item type. The branch is chosen by props.primaryAction;
        // the transfer's actions only pick the tracked type and the verification target.
        val itemType = TsmEnumUserTicketsActionItemType.INCOMING_TRANSFER
        when (props.primaryAction) {
            is MyTicketsTransferIncomingProps.PrimaryAction.Accept -> {
                transferAcceptController.analytics.track(
                    TsmUserTicketsActionClick(TsmEnumUserTicketsActionActivityType.ACCEPT, itemType).apply {
                        // A null or non-numeric event id leaves event_id null.
                        event_id = transfer.data.event.eventId?.toLongOrNull()
                        transfer_id = transfer.data.transferId
                    }
                )
                // The click is tracked before the request is sent; the outcome is handled by
                // transferListener.
                transferAcceptController.acceptTransferRequest(transfer, transferListener)
            }
            is MyTicketsTransferIncomingProps.PrimaryAction.Verify -> {
                // A null action list counts as having no actions: VERIFY_EMAIL is tracked and the
                // phone target is opened. With both VERIFY_PHONE and VERIFY_EMAIL present,
                // VERIFY_PHONE is tracked but the email change is opened.
                val actions = transfer.data.actions
                // The tracked type is VERIFY_PHONE whenever a VERIFY_PHONE action exists.
                val activityType = if (actions?.any { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_PHONE } == true) {
                    TsmEnumUserTicketsActionActivityType.VERIFY_PHONE
                } else {
                    TsmEnumUserTicketsActionActivityType.VERIFY_EMAIL
                }
                transferAcceptController.analytics.track(
                    TsmUserTicketsActionClick(activityType, itemType).apply {
                        event_id = transfer.data.event.eventId?.toLongOrNull()
                        transfer_id = transfer.data.transferId
                    }
                )
                val target = if (actions?.any { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_EMAIL } == true) {
                    TwoFactorVerificationNavDestination.TargetDestination.ChangeEmailAddress()
                } else {
                    TwoFactorVerificationNavDestination.TargetDestination.ChangePhoneNumber
                }
                // Navigation uses the fragment's navigator, not the presenter's, so it also waits
                // for a bound view.
                sendToView {
                    (it as MyTicketsFragment).navigator.navigate(
                        TwoFactorVerificationNavDestination(TwoFactorVerificationNavDestination.Args(target))
                    )
                }
            }
            MyTicketsTransferIncomingProps.PrimaryAction.Inert -> {}
        }
    }

    /**
     * Records the checked state of an explicit acknowledgement and enables accept once no required
     * acknowledgement of the transfer stays unchecked. Implicit acknowledgements have no checkbox.
     */
    override fun onTransferAcknowledgementClicked(
        transfer: MyTicketsBuzzfeedContentTransferIncoming,
        itemSpec: AcknowledgementItemSpec,
        isChecked: Boolean,
    ) {
        // An Implicit spec returns here, leaving the model unchanged.
        val explicit = (itemSpec as? AcknowledgementItemSpec.Explicit)?.acknowledgement ?: return
        val transferId = transfer.data.transferId

        // Both maps are copied and a new model is published, so the stored maps are never mutated.
        val acknowledged = transferAcceptController.changedAcknowledgements().toMutableMap()
        // Example: a stored map of {T1: {a: true}} with b unchecked becomes {T1: {a: true, b:
        // false}}; other transfers' entries are untouched.
        acknowledged[transferId] = (acknowledged[transferId] ?: emptyMap()) + (explicit.id to isChecked)

        // The unacked list still reflects the old state of this acknowledgement, so it is
        // adjusted by the new one.
        val unackedRequired = transferAcceptController.getUnackedRequired(transfer.data, transferId)
        // Checking removes the acknowledgement. Unchecking adds it back only if it is required and
        // not already listed, so there are no duplicates. Example: one required acknowledgement x
        // is unchecked, giving [x]; checking x empties the list, and enableAccept for the transfer
        // becomes true.
        if (isChecked) {
            unackedRequired.remove(explicit)
        } else if (explicit.required && !unackedRequired.contains(explicit)) {
            unackedRequired.add(explicit)
        }

        // Without a current model nothing is published.
        val model = transferAcceptController.model.value ?: return
        // copy keeps every other field, and only this transfer's enableAccept entry is replaced.
        transferAcceptController.model.accept(
            model.copy(
                acknowledgedAcknowledgements = acknowledged,
                enableAccept = model.enableAccept + (transferId to unackedRequired.isEmpty()),
            )
        )
    }

    override fun onTransferAcknowledgementLinkClicked(url: String) {
        // classId 6 launches the link as a deeplink from the fragment.
        sendToView { MyTicketsStringAction(text = url, classId = 6).invoke(it) }
    }
}

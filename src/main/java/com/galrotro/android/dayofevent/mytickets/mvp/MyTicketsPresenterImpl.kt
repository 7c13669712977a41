/*
 * Presenter for the My Tickets screen that merges several state streams into one input for the
 * view and routes user actions back into the controllers that own that state. Every reload is
 * signalled through dayOfEventUpdateNotifier, and the subscription made in init turns each update
 * into buzzfeedController.reload(). Actions on transfers, prompts and ingestions push new values
 * into the controllers' relays, which start() combines into a MyTicketsBuzzfeedInput. start()
 * binds the streams and activates the ingestions refetcher, and stop() deactivates it.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import arrow.core.getOrElse
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.buzzfeed.api.BuzzfeedPaginatedController
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.Action
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsRefetcher
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.transitions.GalroTroTransitions
import com.galrotro.api.model.AuthUser
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Paging calls from BuzzfeedPaginatedController are delegated straight to buzzfeedController, so
 * this class adds no paging logic of its own.
 */
class MyTicketsPresenterImpl(
    private val myTicketsRepository: MyTicketsRepository,
    private val buzzfeedController: MyTicketsBuzzfeedController,
    private val navigator: DayOfEventNavigator,
    private val networkStatusService: NetworkStatusService,
    private val ingestionsController: MyTicketsIngestionsController,
    private val promptController: MyTicketsPromptController,
    private val transferAcceptController: MyTicketsTransferAcceptController,
    private val authController: AuthController,
    private val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
    private val transitions: GalroTroTransitions?,
    rxSchedulerFactory: RxSchedulerFactory2,
) : BasePresenter<MyTicketsView>(rxSchedulerFactory.main()),
    MyTicketsPresenter,
    BuzzfeedPaginatedController<MyTicketsBuzzfeedInput> by buzzfeedController {

    /**
     * Built on the same buzzfeedController that feeds the view, and switched on and off only
     * through isActive in start() and stop().
     */
    private val ingestionsRefetcher = MyTicketsIngestionsRefetcher(buzzfeedController)

    /**
     * Raw navigation clicks go here so start() can throttle them before running transitions.
     */
    private val onNavigationClickEventRelay = PublishRelay.create<OnNavigationClickEvent>()

    /**
     * Every transfer outcome except opening the paid accept screen calls reload() before telling
     * the view, so the list is refreshed after each accept or decline result, success or error.
     */
    private val transferListener = object : MyTicketsTransferAcceptController.Listener {
        override fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming) {
            sendToView { it.openPaidTransferAccept(content) }
        }

        override fun onTransferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {
            reload()
            sendToView { it.showTransferAcceptSuccess(content) }
        }

        override fun onTransferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming) {
            reload()
            sendToView { it.showTransferAcceptError(content) }
        }

        override fun onTransferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {
            reload()
            sendToView { it.showTransferDeclineSuccess(content) }
        }

        override fun onTransferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming) {
            reload()
            sendToView { it.showTransferDeclineError(content) }
        }
    }

    /**
     * The updates subscription is made before reload() runs, so the update that reload() emits
     * during construction reaches buzzfeedController.reload() and starts the first load.
     */
    init {
        dayOfEventUpdateNotifier.updates
            .observeOn(Schedulers.io())
            .subscribe { buzzfeedController.reload() }

        reload()
    }

    override fun acceptTransfer(buzzfeedContentTransferIncoming: MyTicketsBuzzfeedContentTransferIncoming) {
        transferAcceptController.accept(transferListener, buzzfeedContentTransferIncoming)
    }

    override fun declineTransfer(buzzfeedContentTransferIncoming: MyTicketsBuzzfeedContentTransferIncoming) {
        transferAcceptController.decline(transferListener, buzzfeedContentTransferIncoming)
    }

    /**
     * Looks only at the first DISMISS action. If there are no actions, no DISMISS action or no
     * url, the method returns without calling the API and without hiding the ingestion.
     */
    override fun dismissIngestion(buzzfeedContentIngestion: MyTicketsBuzzfeedContentIngestion) {
        val dismissUrl = buzzfeedContentIngestion.data.actions
            ?.firstOrNull { it.type == MyTicketsBuzzfeedContentIngestion.Data.Action.Type.DISMISS }
            ?.meta
            ?.url
            ?: return

        // The server call is fire-and-forget with both results ignored, and its disposable belongs
        // to the ingestions controller.
        ingestionsController.compositeDisposable += ingestionsController.coreGalroTroApi.dismissIngestion(dismissUrl).toV2()
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })

        // The id is added locally so the ingestion disappears through the combined input without
        // waiting for the server. For example, removed ids {a} plus b becomes {a, b}. If the relay
        // holds no value yet, nothing is hidden.
        val removedIngestionIds = ingestionsController.removedIngestionIds.value ?: return
        ingestionsController.removedIngestionIds.accept(removedIngestionIds + buzzfeedContentIngestion.id)
    }

    override fun onClick(screen: DayOfEventScreen) {
        navigator.navigate(screen)
    }

    override fun onLaunchLink(url: String) {
        sendToView { it.launchLink(url) }
    }

    override fun onNavigationClick(event: OnNavigationClickEvent) {
        onNavigationClickEventRelay.accept(event)
    }

    override fun onPromptAccept(ticketsBuzzfeedContentPrompt: MyTicketsBuzzfeedContentPrompt) {
        // Wraps sendToView so the affirmative urls below are opened as deeplinks by the view.
        val listener = object : MyTicketsPromptController.Listener {
            override fun launchDeeplink(url: String) {
                sendToView { it.launchDeeplink(url) }
            }
        }

        // Each AFFIRMATIVE action that has a url is launched, so zero or several deeplinks may
        // open. Analytics and local removal still run when none do.
        ticketsBuzzfeedContentPrompt.data.actions
            ?.filter { it.type == Action.Type.AFFIRMATIVE }
            ?.mapNotNull { it.url }
            ?.forEach { listener.launchDeeplink(it) }

        promptController.analytics.promptAccept(ticketsBuzzfeedContentPrompt)

        val removedPromptIds = promptController.removedPromptIds.value ?: return
        promptController.removedPromptIds.accept(removedPromptIds + ticketsBuzzfeedContentPrompt.id)
    }

    /**
     * Tells the prompt client, logs the dismissal, then hides the prompt locally in the same way
     * onPromptAccept does.
     */
    override fun onPromptDismiss(ticketsBuzzfeedContentPrompt: MyTicketsBuzzfeedContentPrompt) {
        promptController.promptClient.dismiss(ticketsBuzzfeedContentPrompt.id)
        promptController.analytics.promptDismiss(ticketsBuzzfeedContentPrompt)

        val removedPromptIds = promptController.removedPromptIds.value ?: return
        promptController.removedPromptIds.accept(removedPromptIds + ticketsBuzzfeedContentPrompt.id)
    }

    /**
     * Rebuilds this transfer's acknowledgement state from copies and then publishes it as one new
     * model, so the relay's current value is never mutated in place.
     */
    override fun onTransferExplicitAcknowledgementChanged(
        transfer: MyTicketsBuzzfeedContentTransferIncoming,
        explicit: Acknowledgement.Explicit,
        checked: Boolean,
    ) {
        val transferId = transfer.data.transferId

        val changedAcknowledgements = transferAcceptController.changedAcknowledgements().toMutableMap()
        // The inner map is keyed by acknowledgement id and holds its checked flag. A transfer with
        // no entry starts from an empty map.
        val transferAcknowledgements = changedAcknowledgements[transferId]?.toMutableMap() ?: mutableMapOf()
        transferAcknowledgements[explicit.id] = checked
        changedAcknowledgements[transferId] = transferAcknowledgements

        // The controller's unacked-required list is adjusted for this single change. For example,
        // if A and B are required and unacked, checking A leaves [B] and Accept stays off.
        // Checking B next leaves [], which enables Accept. Unchecking A adds it back.
        val unackedRequired = transferAcceptController.getUnackedRequired(transfer.data, transferId).toMutableList()
        if (checked && unackedRequired.contains(explicit)) {
            unackedRequired.remove(explicit)
        } else if (!checked && !unackedRequired.contains(explicit)) {
            unackedRequired.add(explicit)
        }

        val enableAccept = (transferAcceptController.model.value?.enableAccept ?: emptyMap()).toMutableMap()
        enableAccept[transferId] = unackedRequired.isEmpty()

        // With no current model, the maps computed above are dropped and nothing is published.
        val model = transferAcceptController.model.value ?: return
        transferAcceptController.model.accept(
            model.copy(
                changedAcknowledgements = changedAcknowledgements,
                enableAccept = enableAccept,
            )
        )
    }

    /**
     * Only signals the notifier. The actual buzzfeed reload happens in the subscription set up in
     * init.
     */
    override fun reload() {
        dayOfEventUpdateNotifier.update()
    }

    override fun start() {
        // Merge initial screen + async content updates
        val models = Observables.combineLatest(
            myTicketsRepository.stored,
            buzzfeedController.output,
        ) { initialMyTicketsModel, updatedMyTicketsOutput ->
            if (updatedMyTicketsOutput.state is MyTicketsBuzzfeedState.Loading) {
                // While loading, the stored tickets stay on screen with the loading state on top.
                initialMyTicketsModel.copy(state = updatedMyTicketsOutput.state)
            } else {
                when (updatedMyTicketsOutput.state) {
                    is MyTicketsBuzzfeedState.Loading,
                    is MyTicketsBuzzfeedState.ErrorReloading,
                    -> {
                        // True when there is no top-level response, or when its data or content is
                        // null or empty.
                        val topLevelEmpty = updatedMyTicketsOutput.topLevelResponses
                            .firstOrNull()
                            ?.data
                            ?.data
                            ?.content
                            ?.isEmpty()
                            ?: true
                        // nothing on the top level: keep the stored model and show the new state on it
                        if (topLevelEmpty) {
                            initialMyTicketsModel.copy(state = updatedMyTicketsOutput.state)
                        } else {
                            // The top level has content, so the fresh output replaces the stored
                            // model, carrying its error state with it.
                            updatedMyTicketsOutput
                        }
                    }
                    is MyTicketsBuzzfeedState.None,
                    is MyTicketsBuzzfeedState.Complete,
                    is MyTicketsBuzzfeedState.ErrorLoadingMore,
                    is MyTicketsBuzzfeedState.NoMoreNext,
                    -> updatedMyTicketsOutput
                }
            }
        }

        // combineLatest emits only after all five sources have emitted once, then again on any
        // change. A missing auth user is mapped to LOGGED_OUT so that stream always has a value.
        val input: Observable<MyTicketsBuzzfeedInput> = Observables.combineLatest(
            models,
            transferAcceptController.model,
            promptController.removedPromptIds,
            ingestionsController.removedIngestionIds,
            authController.authUserUpdates().map { it.getOrElse { AuthUser.LOGGED_OUT } },
        ) { model, transferAccepts, removedPromptIds, removedIngestionIds, authUser ->
            MyTicketsBuzzfeedInput(
                ticketsResponse = model,
                transferAccepts = transferAccepts,
                removedPromptIds = removedPromptIds,
                removedIngestionIds = removedIngestionIds,
                authUser = authUser,
            )
        }

        // Identical consecutive inputs are not rendered again, and stream errors go to showError.
        bindToView(
            input.distinctUntilChanged(),
            { view, model -> view.setModel(model) },
            { view, error -> view.showError(error) },
        )

        // The first status emission is skipped and only true values pass, so reloads come from
        // later connected emissions only.
        disposables += networkStatusService.statusUpdates()
            .skip(1)
            .filter { isConnected -> isConnected }
            .subscribe { reload() }

        // The profile icon is shown only while an auth user is present.
        disposables += authController.authUserUpdates()
            .map { authUser -> authUser.isDefined() }
            .subscribe { value -> sendToView { it.setProfileIconVisibility(value) } }

        // Only the first navigation click within a second is handled
        disposables += onNavigationClickEventRelay
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { event ->
                transitions?.executeOnClick(listOf(), event.screen, event.clickAction)
            }

        // The refetcher runs only between start() and stop().
        ingestionsRefetcher.isActive.accept(true)
    }

    override fun stop() {
        ingestionsRefetcher.isActive.accept(false)
    }
}

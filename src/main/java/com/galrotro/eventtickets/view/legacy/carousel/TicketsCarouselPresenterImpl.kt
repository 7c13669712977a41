/*
 * Drives a ticket carousel screen from a string key pushed into triggerRelay. Each key starts
 * observing repository data and also triggers a refresh load, and the latest result is cached in
 * eventDataRelay. Content results become a view model for the group whose id equals ticketGroupId.
 * That model is merged into viewModelRelay and rendered together with the brightness helper's
 * state. A missing group or an empty ticket list goes through backRequests, which pops the
 * fragment back stack, and start() also wires PDF download updates and Google Wallet links to the
 * fragment.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import arrow.core.None
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.R
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GoogleWalletRepositoryImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfDownloadState
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselViewModel.ContentViewModel
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselViewModel.NoContentViewModel
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.navigation.utils.ActivitySafeNavigator
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

public class TicketsCarouselPresenterImpl(
    public val eventTicketsRepository: EventTicketsRepository,
    public val pdfRepository: PdfRepository,
    public val dayOfEventNavigator: DayOfEventNavigator,
    public val navigator: ActivitySafeNavigator,
    public val screenBrightnessHelper: ScheduleBrightnessHelper,
    logic: IsDevelopmentFlagEnabledLogic,
    schedulerFactory: RxSchedulerFactory2,
    public val googleWalletRepository: GoogleWalletRepositoryImpl,
) : BasePresenter<TicketsCarouselView>(schedulerFactory.main()),
    TicketsCarouselPresenter {
    /**
     * Read on every content emission to pick the group; as a lateinit property, reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    public lateinit var ticketGroupId: String
    public var userId: String? = null
    /**
     * Each new key replaces the previous inner subscription in both switchMap chains in start();
     * being a BehaviorRelay, it replays the latest key to chains subscribed later.
     */
    val triggerRelay: BehaviorRelay<String> = BehaviorRelay.create()
    val eventDataRelay = BehaviorRelay.create<DayOfEventData<EventTicketsResponse>>()
    /**
     * Last merged content model; whether it holds tickets decides if the initial index is
     * computed, and later models are built by copying it.
     */
    val viewModelRelay = BehaviorRelay.create<ContentViewModel>()
    val backRequests = PublishRelay.create<Unit>()
    /**
     * Id of the ticket the carousel should open on; consulted only while the stored model has no
     * tickets yet.
     */
    var ticketId: String = ""

    init {
        // Only Content results reach the helper; other DayOfEventData states are filtered out.
        screenBrightnessHelper.setSource(eventDataRelay
            .ofType(DayOfEventData.Content::class.java))
    }

    fun navigateToSend(
        eventId: String,
        ticketGroup: EventTicketGroup?,
        tickets: List<EventTicket>?,
        disabled: Boolean,
        sendTitle: PageViewId,
        sendSubtitle: String?,
        sendConfirmationText: String?
    ) {
        // When nothing is cached or the cached value is not Content, response is null and the list
        // built below stays empty.
        val response = (eventDataRelay.value as? DayOfEventData.Content<*>)?.response as EventTicketsResponse?
        // All ticket groups and passes of the loaded event
        val ticketGroups = buildList {
            // Regular groups are added before passes; a null list on either side is skipped.
            response?.ticketGroups?.data?.let { addAll(it) }
            response?.passes?.data?.let { addAll(it) }
        }
        dayOfEventNavigator.navigate(
            DayOfEventScreen.Fragment.Send(
                eventId,
                ticketGroups,
                disabled,
                sendTitle,
                sendSubtitle,
                sendConfirmationText
            )
        )
    }

    override fun start() {
        // Both trigger chains below move their work onto the io scheduler.
        val scheduler = Schedulers.io()

        // switchMap drops the observation for an older key when a new one arrives; with the empty
        // onError, an error ends this chain silently and later keys are not observed.
        triggerRelay
            .observeOn(scheduler)
            .switchMap { eventTicketsRepository.observeData(it) }
            .subscribeBy(onError = { }, onNext = eventDataRelay::accept)
            .addTo(disposables)

        // Refreshes data for each key; onErrorComplete turns a failed load into completion so the
        // chain keeps listening, and switchMapCompletable cancels a load still running when a
        // newer key arrives.
        triggerRelay
            .observeOn(scheduler)
            .switchMapCompletable { eventTicketsRepository.loadData(it, null, true).onErrorComplete() }
            .subscribe()
            .addTo(disposables)

        // Consecutive equal view models are skipped by distinctUntilChanged, so identical
        // re-emissions do not re-run the view callback.
        bindToView(eventDataRelay
            .ofType(DayOfEventData.Content::class.java)
            .map {
                val model = it.response as EventTicketsResponse
                val ticketGroupId = ticketGroupId
                // ticketGroups is searched before passes, and the first group with a matching id
                // wins.
                val group = model.ticketGroups?.data?.find { it.id == ticketGroupId }
                    ?: model.passes?.data?.find { it.id == ticketGroupId }

                when {
                    group == null -> {
                        NoContentViewModel
                    }

                    else -> {
                        val tickets = group.tickets
                        ContentViewModel(
                            model,
                            group,
                            tickets,
                            if (!viewModelRelay.value?.tickets.isNotNullOrEmpty()) {
                                // Example: tickets [a, b, c] with ticketId "b" gives index 1,
                                // while an unknown id gives -1, which becomes null; once the
                                // stored model holds tickets, index is always null so updates
                                // don't move the carousel.
                                tickets.indexOfFirst { it.id == ticketId }
                                    .takeIf { it != -1 }
                            } else {
                                null
                            },
                            partiesStatus = model.partiesStatus,
                            brightnessModeEnabled = false,
                            userId = userId
                        )
                    }
                }
            }
            .distinctUntilChanged(), { view, viewModel ->
            when (viewModel) {
                is NoContentViewModel -> {
                    // No group matches ticketGroupId, so the screen is left.
                    backRequests.accept(Unit)
                }
                is ContentViewModel -> {
                    // Copying the stored model keeps fields not listed here, such as
                    // brightnessModeEnabled, from the previous model.
                    val viewModel = when {
                        viewModelRelay.hasValue() -> {
                            viewModelRelay.value!!
                                .copy(
                                    parent = viewModel.parent,
                                    ticketGroup = viewModel.ticketGroup,
                                    tickets = viewModel.tickets,
                                    index = viewModel.index,
                                    partiesStatus = viewModel.partiesStatus,
                                    userId = viewModel.userId
                                )
                        }
                        else -> viewModel
                    }

                    // Publishing here drives a render through the combineLatest binding below.
                    viewModelRelay.accept(viewModel)

                    // The group exists but has no tickets; the model is still published first,
                    // then the screen is popped.
                    if (viewModel.tickets.isEmpty()) {
                        backRequests.accept(Unit)
                    }
                }
            }
        }, { _, _ ->
            })

        // startWith makes combineLatest render as soon as a model exists, before the helper
        // reports any state. Each brightness change re-renders the current model with the new
        // state.
        val brightnessHelper = screenBrightnessHelper
            .stateUpdates
            .distinctUntilChanged()
            .startWith(ScheduleBrightnessHelper.ScheduleBrightnessState.OFF)

        // Renders the latest model with brightnessModeEnabled set true only when the helper state
        // is ON; the view is cast to TicketsCarouselFragment.
        bindToView(
            Observables.combineLatest(viewModelRelay, brightnessHelper),
            { view, pair ->
                (view as TicketsCarouselFragment).render(
                    pair.first.copy(brightnessModeEnabled = pair.second == ScheduleBrightnessHelper.ScheduleBrightnessState.ON)
                )
            },
            { _, _ ->
            })

        // Pops through navigationBindings' fragment manager; if either is null the request has no
        // effect.
        bindToView(
            backRequests,
            { view, _ ->
                dayOfEventNavigator.navigationBindings?.fragmentManager?.popBackStack()
            },
            { _, _ ->
            })

        bindToView(pdfRepository.pdfDownloadUpdates(), { view, pdfState ->
            when (pdfState) {
                is PdfDownloadState.Loading -> (view as TicketsCarouselFragment).loadingSnackbar.show()

                is PdfDownloadState.Done -> {
                    val loadingSnack = (view as TicketsCarouselFragment).loadingSnackbar
                    // Dismiss only if the loading snackbar is still shown or queued.
                    if (loadingSnack.isShownOrQueued) {
                        loadingSnack.dismiss()
                    }
                    // Opens the PDF activity with the downloaded file's uri after the snackbar is
                    // handled.
                    dayOfEventNavigator.navigate(DayOfEventScreen.Activity.Pdf(pdfState.uri))
                }
                is PdfDownloadState.Error -> {
                    FragmentUtils.showError(view as TicketsCarouselFragment, R.string.sg_error_loading_pdf)
                }
            }
        }, { _, _ ->
            })

        // The fold passes only present wallet URIs downstream; an empty value emits nothing on
        // this binding.
        bindToView(
            googleWalletRepository
                .walletUri()
                .flatMap { it.fold({ Observable.empty<Uri>() }, { uri -> Observable.just(uri) }) },
            { view, walletUri ->
                val fragment = view as TicketsCarouselFragment
                // The loading flag is cleared before launching, whether or not an activity is
                // found.
                fragment.isGoogleWalletLoading = false
                try {
                    // If no app can handle ACTION_VIEW for this URI, ActivityNotFoundException is
                    // caught and an error is shown instead.
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, walletUri))
                } catch (e: ActivityNotFoundException) {
                    FragmentUtils.showError(fragment, R.string.sg_google_wallet_error)
                }
                // The request is reset to None after every handled URI, whether or not the launch
                // succeeded.
                googleWalletRepository.googleWalletRequest.accept(None)
            },
            { view, _ ->
                val fragment = view as TicketsCarouselFragment
                // On a stream error, the same cleanup as the success path runs, plus an error
                // message.
                fragment.isGoogleWalletLoading = false
                FragmentUtils.showError(fragment, R.string.sg_google_wallet_error)
                googleWalletRepository.googleWalletRequest.accept(None)
            }
        )

        bindToView(
            googleWalletRepository
                .walletUri()
                .flatMap { it.fold({ Observable.just(Unit) }, { Observable.empty<Unit>() }) },
            { _, _ ->
            },
            { _, _ ->
            }
        )
    }
}

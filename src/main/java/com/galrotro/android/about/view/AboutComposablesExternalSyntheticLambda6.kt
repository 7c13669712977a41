/*
 * Bundles many unrelated one-argument callbacks into a single function object, and the selector
 * byte picks which body runs. The bodies are UI handlers that write Compose state or forward to
 * props, pure reducers that return a copied model, and Rx factories that build Observables or
 * Singles. Each instance carries two captured values whose meaning depends on the selector, and
 * the invoke argument is cast to whatever that branch expects. Branches can create instances of
 * other branches: 16 spawns one branch-17 instance per initializable, and 23 spawns a branch-24
 * instance. Side-effect branches return Unit and the others return the new value.
 */
package com.galrotro.android.about.view

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import com.datadog.android.core.internal.`SdkFeature$$ExternalSyntheticLambda0`
import com.aldabex.mobile.fortersdk.`F2$$ExternalSyntheticLambda11`
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.about.presentation.Props
import com.galrotro.android.accountcredits.presentation.AccountCreditsMessage
import com.galrotro.android.accountcredits.presentation.AccountCreditsModel
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorProps
import com.galrotro.android.browse.presentation.LocationUpdateDecision
import com.galrotro.android.browse.presentation.Message
import com.galrotro.android.browse.presentation.Model
import com.galrotro.android.browse.presentation.buildSectionTrackingData
import com.galrotro.android.browse.view.`BrowseListComposablesKt$$ExternalSyntheticLambda9`
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionPerformerVenueGroupingProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionSeatSetProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionTicketGroupSelectionProps
import com.galrotro.android.contract.TicketGroupMeta
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.contract.initializable.AppInitializer
import com.galrotro.android.dagger.view.fragment.`FragmentsKt$$ExternalSyntheticLambda0`
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.BuzzfeedInternalControllerImpl
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.`BuzzfeedInternalControllerImpl$$ExternalSyntheticLambda15`
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.`BuzzfeedUtilsKt$$ExternalSyntheticLambda1`
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.`BuzzfeedUtilsKt$$ExternalSyntheticLambda3`
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.ResponseHolder
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcherImpl
import com.galrotro.android.dayofevent.repository.eventtickets.`EventTicketsRefetcherImpl$$ExternalSyntheticLambda1`
import com.galrotro.android.dayofevent.repository.eventtickets.`EventTicketsRefetcherImpl$$ExternalSyntheticLambda4`
import com.galrotro.android.dayofevent.repository.eventtickets.`EventTicketsRefetcherImpl$$ExternalSyntheticLambda8`
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCacheImpl
import com.galrotro.android.dayofevent.repository.image.AbstractDayOfEventImageStore
import com.galrotro.android.dayofevent.repository.pdf.PdfCacheImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfRepositoryImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData
import com.galrotro.android.dayofevent.repository.shared.DayOfEventPersistenceImpl
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenterImpl
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.design.compose.component.control.CountryOption
import com.galrotro.android.profiling.FirebasePerformancePerformanceTracker
import com.galrotro.android.profiling.PerformanceTracker
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.bottomsheet.BottomSheetStatusBarScrim
import com.galrotro.android.utilities.chrome.ChromeUtils
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.PartiesOverviewNavDestination
import com.galrotro.domain.common.model.browse.BrowseFeed
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentList
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.java.tracker.TsmAuthenticatedLinkError
import com.galrotro.presentation.Async
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Several single-argument lambdas merged into one class; [classId] selects which body runs.
 */
class `AboutComposables$$ExternalSyntheticLambda6`(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val classId: Byte
) : (Any?) -> Any? {
    /**
     * Dispatches on classId and casts capturedFirst, capturedSecond and argument inside each
     * branch, so a value of the wrong class throws ClassCastException at once. Generic element
     * types are not checked at the cast, so a wrong element type only fails later, where elements
     * are read. Any selector above 28 falls into the final else branch.
     */
    override fun invoke(argument: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                // Builds the about list as one header item fed with props and the int state, then
                // one row per attribution, then a trailing static item.
                val props = capturedFirst as Props
                val state = capturedSecond as MutableIntState
                val scope = argument as LazyListScope
                scope.item(
                    content = ComposableLambdaImpl(440923177, true, `AboutComposables$$ExternalSyntheticLambda10`(props, state, 0))
                )
                val attributions = props.attributions
                // Lazy list keys must be unique, so whatever this selector derives from each
                // attribution has to differ between attributions, or the list fails at runtime.
                val keySelector = `F2$$ExternalSyntheticLambda11`(8)
                // Arguments are item count, a key factory, a content-type factory and the row
                // content; an empty attribution list yields only the header and the trailing item.
                scope.items(
                    attributions.size,
                    `AboutComposables$ContentScreen$lambda$3$0$0$$inlined$items$default$2`(keySelector, attributions),
                    `AboutComposables$ContentScreen$lambda$3$0$0$$inlined$items$default$3`(attributions),
                    ComposableLambdaImpl(802480018, true, `AboutComposables$ContentScreen$lambda$3$0$0$$inlined$items$default$4`(attributions, props))
                )
                // Shared static content, so this item does not depend on props and is the same on
                // every recomposition.
                scope.item(content = `ComposableSingletons$AboutComposablesKt`.`lambda$1999817426`)
                return Unit
            }
            1 -> {
                val content = capturedFirst as com.galrotro.android.account.presentation.changeemail.Props.Content
                val editState = capturedSecond as MutableState<TextFieldValue>
                val it = argument as TextFieldValue
                // Change-email handler: the field state is written before onInputChanged runs.
                editState.value = it
                content.onInputChanged()
                return Unit
            }
            2 -> {
                val content = capturedFirst as com.galrotro.android.account.presentation.changephone.Props.Content
                val editState = capturedSecond as MutableState<TextFieldValue>
                val it = argument as TextFieldValue
                // Change-phone handler uses the reverse order of branch 1, so anything inside
                // onInputChanged that reads editState still sees the previous value.
                content.onInputChanged()
                editState.value = it
                return Unit
            }
            3 -> {
                val focusRequester = capturedFirst as FocusRequester
                val selectedCountryState = capturedSecond as MutableState<CountryOption>
                val it = argument as CountryOption
                // Focus is requested before the selected country is stored.
                focusRequester.requestFocus()
                selectedCountryState.value = it
                return Unit
            }
            4 -> {
                val content = capturedFirst as com.galrotro.android.account.presentation.useredit.Props.Content
                val launcher = capturedSecond as ManagedActivityResultLauncher<Uri, *>
                // Launches only when the Boolean argument is true and content has a non-null
                // cameraImageUri; in every other case nothing happens.
                if (argument as Boolean) {
                    val it = content.cameraImageUri
                    if (it != null) {
                        launcher.launch(it)
                    }
                }
                return Unit
            }
            5 -> {
                val model = capturedFirst as AccountCreditsModel
                val message = capturedSecond as AccountCreditsMessage
                val current = argument as AccountCreditsModel
                // The message must be OnIncentiveProgramEnrollFinished, or the cast throws.
                // finished is applied to the captured model's incentiveProgramEnroll, not to the
                // one in current. All other fields come from the argument model.
                return current.copy(
                    incentiveProgramEnroll = model.incentiveProgramEnroll.finished((message as AccountCreditsMessage.OnIncentiveProgramEnrollFinished).result)
                )
            }
            6 -> {
                val authorizeUrl = capturedFirst as Uri
                val fragment = capturedSecond as AuthenticatedRedirectorFragment
                val token = argument as String
                // Appends the token under the query parameter named by paramName, so a URI without
                // a query and paramName t with token abc gains ?t=abc at its end.
                val url = authorizeUrl.buildUpon()
                    .appendQueryParameter(fragment.fragmentState.paramName, token)
                    .build()
                // Two launch paths: a Custom Tab when useCustomTab is set, otherwise a plain
                // ACTION_VIEW intent.
                if (fragment.fragmentState.useCustomTab) {
                    val launchSucceeded = ChromeUtils.launchCustomTabsIntent(fragment.requireContext(), url, enterAnim = R.anim.sg_fade_in, exitAnim = R.anim.sg_fade_out, comboOptions = null)
                    if (launchSucceeded) {
                        // Assigning a copy reassigns the property with identical field values.
                        fragment.fragmentState = fragment.fragmentState.copy()
                    } else {
                        RuntimeException("Launch failed")
                        val state = fragment.fragmentState
                        // The failure event carries the target's analytics string and the UI
                        // origin mapped through toActionOrigin; props then switch to Error.
                        fragment.analytics.track(TsmAuthenticatedLinkError(state.target.analyticsTargetString, AuthenticatedRedirectorFragment.toActionOrigin(state.uiOrigin)))
                        fragment.props.value = AuthenticatedRedirectorProps.Error
                    }
                } else {
                    // startActivity can throw, for example ActivityNotFoundException when no app
                    // handles the URL; runCatching routes that into the same tracking and Error
                    // props as a failed Custom Tab.
                    runCatching {
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, url))
                        fragment.fragmentState = fragment.fragmentState.copy()
                    }.onFailure {
                        val state = fragment.fragmentState
                        fragment.analytics.track(TsmAuthenticatedLinkError(state.target.analyticsTargetString, AuthenticatedRedirectorFragment.toActionOrigin(state.uiOrigin)))
                        fragment.props.value = AuthenticatedRedirectorProps.Error
                    }
                }
                return Unit
            }
            7 -> {
                val msg = capturedFirst as Message
                val decision = capturedSecond as LocationUpdateDecision
                val model = argument as Model
                // The message must be OnLocationUpdated. Content becomes Loading only when
                // shouldLoad is true and isInitialLoad is false. With isInitialLoad true, the
                // existing browseContent is kept even though a load is wanted.
                val it = (msg as Message.OnLocationUpdated).cityLocation
                return model.copy(
                    browseContent = if (decision.shouldLoad && !decision.isInitialLoad) Async.Loading else model.browseContent,
                    cityLocation = it
                )
            }
            8 -> {
                val feed = capturedFirst as BrowseFeed
                val msg = capturedSecond as Message
                val model = argument as Model
                // The message must be OnBrowseContentLoaded. The feed is wrapped in Success,
                // section tracking data is rebuilt from it, and feedGeneration rises by one, so 3
                // becomes 4.
                val refreshes = (msg as Message.OnBrowseContentLoaded).refreshes
                return model.copy(
                    browseContent = Async.Success(feed),
                    sectionTrackingData = feed.buildSectionTrackingData(),
                    shownSectionIds = when {
                        // A non-null refreshes keeps the shown and participated section id sets
                        // from the model, while null resets both to empty sets.
                        refreshes != null -> model.shownSectionIds
                        else -> emptySet()
                    },
                    participatedSectionIds = when {
                        refreshes != null -> model.participatedSectionIds
                        else -> emptySet()
                    },
                    feedGeneration = model.feedGeneration + 1
                )
            }
            9 -> {
                val event = capturedFirst as com.galrotro.android.browse.presentation.list.Message
                val model = capturedSecond as com.galrotro.android.browse.presentation.list.Model
                val state = argument as com.galrotro.android.browse.presentation.list.Model
                // The filter comes from the message and isApplyingSelectedFilters is always set
                // true. isAwaitingFilterResults becomes true when the captured model was already
                // awaiting or had its filter panel open. Both flags are read from the captured
                // model, not from the argument state.
                return state.copy(
                    currentDateFilter = (event as com.galrotro.android.browse.presentation.list.Message.OnDateFilterSelected).dateFilter,
                    isAwaitingFilterResults = model.isAwaitingFilterResults || model.showFilterPanel,
                    isApplyingSelectedFilters = true
                )
            }
            10 -> {
                val msg = capturedFirst as com.galrotro.android.browse.presentation.list.Message
                val decision = capturedSecond as LocationUpdateDecision
                val state = argument as com.galrotro.android.browse.presentation.list.Model
                // isContentOutdated can only turn on here: once true it stays true, and otherwise
                // it follows shouldLoad.
                return state.copy(
                    cityLocation = (msg as com.galrotro.android.browse.presentation.list.Message.OnLocationUpdated).cityLocation,
                    isContentOutdated = state.isContentOutdated || decision.shouldLoad
                )
            }
            11 -> {
                val onResultSelected = capturedFirst as (List<TicketGroupMeta>) -> Unit
                val props = capturedSecond as BulkEventSelectionProps
                val it = argument as List<String>
                // Each selected id string goes through ticketGroupMetaBuilder, in order, and the
                // mapped list goes to the callback; an empty selection forwards an empty list.
                onResultSelected(it.map(props.ticketGroupMetaBuilder))
                return Unit
            }
            12 -> {
                val props = capturedFirst as BulkEventSelectionProps
                val navController = capturedSecond as NavHostController
                val seatSetGroupingArgs = argument as BulkEventSelectionProps.SeatSetGroupingArgs
                val domainId = seatSetGroupingArgs.domainId
                val performerVenueGroupingKey = seatSetGroupingArgs.performerVenueGroupingKey
                val seatSetGroupingKey = seatSetGroupingArgs.seatSetGroupingKey
                // Starts loading the grouping with a fresh args object holding the same three
                // keys, before navigating.
                props.onLoadSeatSetGrouping(BulkEventSelectionProps.SeatSetGroupingArgs(domainId, performerVenueGroupingKey, seatSetGroupingKey))
                // Route segments are the raw keys, so domain 5, grouping p1 and seat set s2 give
                // ticketGroupSelection/5/p1/s2.
                navController.navigate("ticketGroupSelection/$domainId/$performerVenueGroupingKey/$seatSetGroupingKey", `BrowseListComposablesKt$$ExternalSyntheticLambda9`(12))
                return Unit
            }
            13 -> {
                val onNavRequested = capturedFirst as (BulkEventSelectionProps.SeatSetGroupingArgs) -> Unit
                val seatGroup = capturedSecond as BulkEventSelectionPerformerVenueGroupingProps
                val it = argument as Int
                // The Int argument indexes seatSetGroupings, and an index outside that list throws
                // IndexOutOfBoundsException. The domain and performer-venue key come from the
                // captured grouping.
                onNavRequested(BulkEventSelectionProps.SeatSetGroupingArgs(domainId = seatGroup.domainId, performerVenueGroupingKey = seatGroup.performerVenueGroupingKey, seatSetGroupingKey = seatGroup.seatSetGroupings[it].seatSetGroupingId))
                return Unit
            }
            14 -> {
                val content = capturedFirst as BulkEventSelectionTicketGroupSelectionProps.Loaded
                val seat = capturedSecond as BulkEventSelectionSeatSetProps.Full
                val pageLoadResultCount = argument as Int
                // Reports the seat set's event count together with the result count of the loaded
                // page.
                content.onSearchResultsReturned(seat.events.size, pageLoadResultCount)
                return Unit
            }
            15 -> {
                val focusManager = capturedFirst as FocusManager
                val selectedIndicesState = capturedSecond as MutableState<Map<*, *>>
                val selectedIndices = argument as Map<*, *>
                // The new selection map is stored first and focus is cleared afterwards.
                selectedIndicesState.value = selectedIndices
                focusManager.clearFocus()
                return Unit
            }
            16 -> {
                val application = capturedFirst as AppInitializer
                val application2 = capturedSecond as Application
                val trace = argument as PerformanceTracker.Tracer
                val allInitializables = application.orderedInitializables
                // Metric and attribute keys pass through ensureValidKey before they are used.
                val initializableCount = FirebasePerformancePerformanceTracker.ensureValidKey("initializableCount")
                // Records the number of initializables on the outer trace; an empty list records 0
                // and starts no inner traces.
                trace.putMetric(initializableCount, allInitializables.size.toLong())
                // Walks orderedInitializables in list order and hands each one to its own
                // initializable_initialize trace, wrapped in a branch-17 instance along with the
                // Application.
                for (it in allInitializables) {
                    val performanceTracker = application.performanceTracker
                    performanceTracker.trace("initializable_initialize", `AboutComposables$$ExternalSyntheticLambda6`(it, application2, 17))
                }
                return Unit
            }
            17 -> {
                val initializable = capturedFirst as AppInitializable
                val application = capturedSecond as Application
                val trace = argument as PerformanceTracker.Tracer
                val clazz = initializable::class.java.simpleName
                val simpleName = FirebasePerformancePerformanceTracker.ensureValidKey("className")
                // The inner trace is tagged with the initializable's simple class name before the
                // initializable is invoked with the Application.
                trace.putAttribute(simpleName, clazz)
                initializable.invoke(application)
                return Unit
            }
            18 -> {
                val it = capturedFirst as Navigator
                val args = capturedSecond as DayOfEventNavRoute.GlowupTicketsCarousel
                val currentPageIndex = argument as Long
                val eventId = args.args.eventId
                // Opens the parties overview for the carousel's event id, passing the current page
                // index as a Long.
                it.navigate(PartiesOverviewNavDestination(PartiesOverviewNavDestination.Args(eventId, currentPageIndex)))
                return Unit
            }
            19 -> {
                val membershipCardBottomSheetFragment = capturedFirst as MembershipCardBottomSheetFragment
                val view = capturedSecond as View
                val top = argument as Int
                // On each call the scrim corner radius is recomputed from the view and the Int
                // argument is stored as the top padding in pixels.
                membershipCardBottomSheetFragment.statusBarScrimCornerRadiusPx.floatValue = BottomSheetStatusBarScrim.scrimCornerRadiusPx(view)
                membershipCardBottomSheetFragment.statusBarTopPaddingPx.intValue = top
                return Unit
            }
            20 -> {
                // Turns a newly loaded page plus its next URL into a new controller, along with a
                // continuation list built from earlier pages stored under the same id.
                val requestResponse = capturedFirst as BuzzfeedInternalControllerImpl<Any?, Any?>
                val consideredInputs = capturedSecond as Map<String, List<MyTicketsBuzzfeedResponse>>
                val it = argument as Pair<MyTicketsBuzzfeedContentList, String>
                val buzzfeedResponse = it.component1()
                val newNextUrl = it.component2()
                val activeInput = requestResponse.currentInput
                val api = requestResponse.api
                val requestScheduler = requestResponse.requestScheduler
                val stateDelegate = requestResponse.stateDelegate
                val urlDelegate = requestResponse.urlDelegate
                val responseDelegate = requestResponse.responseDelegate
                // No earlier pages for this id gives null, and null becomes an empty continuation
                // at the end.
                val previousResponses = consideredInputs[buzzfeedResponse.id]
                val userContinue = if (previousResponses != null) {
                    // When the new page has no nextUrl, the continuation is empty.
                    if (buzzfeedResponse.meta?.nextUrl != null) {
                        // Whenever an entry exists it is expected to hold at least one response,
                        // because first() throws on an empty list.
                        val previousResponse = previousResponses.first()
                        // Ids delivered by the new page and ids already held by earlier pages
                        val newIds = buzzfeedResponse.data.content.mapTo(HashSet()) { content -> content.id }
                        val previousIds = previousResponses.flatMap { response -> response.data.data.content }.mapTo(HashSet()) { content -> content.id }
                        // Counts the new page's items whose ids appear on none of the earlier
                        // pages.
                        val unseenCount = buzzfeedResponse.data.content.count { content -> content.id !in previousIds }
                        val previousContent = previousResponse.data.data.content
                        // Gives the last position in the first earlier page whose id also appears
                        // in the new page, or -1 when none do, in which case drop(0) keeps that
                        // page from its start.
                        val lastSharedIndex = previousContent.indexOfLast { content -> content.id in newIds }
                        // The trimmed first page moves to the end. For example, a first page of
                        // a,b,c,d and a new page of b,x,y give lastSharedIndex 1 and unseenCount
                        // 2, so that page becomes c,d.
                        val reordered = previousResponses.drop(1) + listOf(
                            BuzzfeedInternalControllerImpl.withContent(previousResponse, previousContent.drop(lastSharedIndex + 1).take(unseenCount))
                        )
                        // Every kept page then loses any id already delivered by the new page, so
                        // no item is shown twice.
                        val deduplicated = reordered.map { response ->
                            BuzzfeedInternalControllerImpl.withContent(response, response.data.data.content.filter { content -> content.id !in newIds })
                        }
                        // Drop pages left empty, but always keep the last one
                        deduplicated.filterIndexed { index, response ->
                            response.data.data.content.isNotEmpty() || index == deduplicated.size - 1
                        }
                    } else {
                        emptyList()
                    }
                } else {
                    null
                }
                // The new controller wraps this page and takes the new next URL, while input, api,
                // scheduler and the three delegates carry over from the current controller.
                return BuzzfeedInternalControllerImpl(
                    MyTicketsBuzzfeedResponse(buzzfeedResponse),
                    buzzfeedResponse.id,
                    newNextUrl,
                    activeInput,
                    api,
                    requestScheduler,
                    stateDelegate,
                    urlDelegate,
                    responseDelegate,
                    userContinue ?: emptyList()
                )
            }
            21 -> {
                val activeInputs = capturedFirst as BehaviorRelay<Any?>
                val requestResponse = capturedSecond as BuzzfeedInternalControllerImpl<Any?, Any?>
                val responseHolder = argument as ResponseHolder<Any?>
                val inputToFix = responseHolder.input
                // The holder is emitted first, and then relay inputs are observed on the request
                // scheduler. BehaviorRelay replays its latest input on subscription, so the
                // current input goes through the filter right away.
                return activeInputs.observeOn(requestResponse.requestScheduler)
                    .filter(`BuzzfeedUtilsKt$$ExternalSyntheticLambda1`(`BuzzfeedUtilsKt$$ExternalSyntheticLambda3`(1, requestResponse), 4))
                    .takeWhile(`BuzzfeedUtilsKt$$ExternalSyntheticLambda1`(`BuzzfeedInternalControllerImpl$$ExternalSyntheticLambda15`(requestResponse, inputToFix, 0), 5))
                    .switchMap(`BuzzfeedUtilsKt$$ExternalSyntheticLambda1`(`BuzzfeedInternalControllerImpl$$ExternalSyntheticLambda15`(requestResponse, inputToFix, 1), 6))
                    .startWith(responseHolder)
            }
            22 -> {
                val fragment = capturedFirst as BaseOrderStatusDetailsDialogFragment
                val view = capturedSecond as View
                val top = argument as Int
                // Same inset handling as branch 19: the radius is recomputed from the view and the
                // Int argument becomes the top padding.
                fragment.statusBarScrimCornerRadiusPx.floatValue = BottomSheetStatusBarScrim.scrimCornerRadiusPx(view)
                fragment.topPaddingPx.intValue = top
                return Unit
            }
            23 -> {
                val schedulerFactory = capturedFirst as RxSchedulerFactory2
                val eventTicketsRefetcherImpl = capturedSecond as EventTicketsRefetcherImpl
                val refetchData = argument as EventTicketsRefetcher.RefetchData
                // refreshDelay must be non-null, or the !! throws NullPointerException. The timer
                // waits that many milliseconds on the computation scheduler, then the tick is
                // mapped through a function built from refetchData.
                return Observable.timer(refetchData.refreshDelay!!, TimeUnit.MILLISECONDS, schedulerFactory.computation())
                    .doOnNext(`EventTicketsRefetcherImpl$$ExternalSyntheticLambda8`(`AboutComposables$$ExternalSyntheticLambda6`(eventTicketsRefetcherImpl, refetchData, 24), 1))
                    .map(`EventTicketsRefetcherImpl$$ExternalSyntheticLambda1`(`EventTicketsRefetcherImpl$$ExternalSyntheticLambda4`(1, refetchData), 1))
            }
            24 -> {
                val refetcher = capturedFirst as EventTicketsRefetcherImpl
                val data = capturedSecond as EventTicketsRefetcher.RefetchData
                // Removes the entry for the event id, and removing a key that is absent changes
                // nothing.
                refetcher.timerMap.remove(data.eventId)
                return Unit
            }
            25 -> {
                val abstractDayOfEventImageStore = capturedFirst as AbstractDayOfEventImageStore
                val eventTicket = capturedSecond as EventTicket
                // Evicts the cached observable for this ticket under the key produced by
                // getCacheKey.
                abstractDayOfEventImageStore.observableCache.remove(abstractDayOfEventImageStore.getCacheKey(eventTicket))
                return Unit
            }
            26 -> {
                val pdfCacheImpl = capturedFirst as PdfCacheImpl
                val set = capturedSecond as Set<*>
                val it = argument as File
                // fromCallable defers the cache work until subscription, so building this
                // Observable touches no file.
                return Observable.fromCallable(`SdkFeature$$ExternalSyntheticLambda0`(pdfCacheImpl, it, set))
            }
            27 -> {
                val pdfRepositoryImpl = capturedFirst as PdfRepositoryImpl
                val pdfRequestData = capturedSecond as PdfRequestData
                val it = argument as Response<*>
                // The callable runs only on subscription and on the io scheduler, so the pdfCache
                // work stays off the subscriber's thread.
                return Single.fromCallable(`SdkFeature$$ExternalSyntheticLambda0`(pdfRepositoryImpl.pdfCache, pdfRequestData, it, 2)).subscribeOn(Schedulers.io())
            }
            28 -> {
                val dayOfEventPersistenceImpl = capturedFirst as DayOfEventPersistenceImpl
                val map = argument as Map<*, *>
                // capturedSecond is used without a cast: it goes to the cache only when
                // shouldCache accepts it, and it is paired with the map in either case.
                if (dayOfEventPersistenceImpl.shouldCache(capturedSecond)) {
                    // The cache write is invoked immediately here, before the Single is created,
                    // not on subscription.
                    `FragmentsKt$$ExternalSyntheticLambda0`(dayOfEventPersistenceImpl.cache, capturedSecond, 12).invoke()
                }
                return Single.just(Pair(map, capturedSecond))
            }
            else -> {
                // Catch-all branch: every selector not handled above lands here, so an unknown
                // selector casts capturedFirst to the presenter and throws if it is anything else.
                val ticketScreenshotPresenterImpl = capturedFirst as TicketScreenshotPresenterImpl
                val eventTicketGroup = capturedSecond as EventTicketGroup
                val eventTicket = argument as EventTicket
                // The presenter's cache must be ScreenshotImageCacheImpl or the cast throws. It
                // returns the screenshot URI for the ticket within its group.
                return (ticketScreenshotPresenterImpl.screenshotImageCache as ScreenshotImageCacheImpl).screenshotUriForTicket(eventTicket, eventTicketGroup)
            }
        }
    }
}

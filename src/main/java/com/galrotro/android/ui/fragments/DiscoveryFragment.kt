/*
 * Shows one discovery list as a Compose screen, with a filter bar, a header and permission prompts
 * around it. On start the fragment subscribes to the controller's content, error, filter and
 * request-state streams. Content lands in discoveryViewModel, and each request-state change runs
 * syncData. syncData picks the placeholder, error or content layout and calls updateController,
 * which rebuilds the itemSpecs state that the Compose screen reads. Item clicks, dismissals and
 * tracking toggles arrive through discoveryAdapterListener, which turns them into controller
 * calls, analytics events and navigation. Per-screen data (list resource, filters, top-parent
 * flag, retry counter) lives in the parcelable State, and layoutManager must exist before
 * updateController runs.
 */
package com.galrotro.android.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.adapters.discovery.DiscoveryListener
import com.galrotro.android.app.LaunchTracker
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.dagger.injectors.DiscoveryFragmentInjector
import com.galrotro.android.databinding.FragmentDiscoveryBinding
import com.galrotro.android.dayofevent.tracking.TrackingItem
import com.galrotro.android.discovery.DiscoveryAnalytics
import com.galrotro.android.discovery.DiscoveryContentListStyleType
import com.galrotro.android.discovery.DiscoveryController
import com.galrotro.android.discovery.DiscoveryViewModel
import com.galrotro.android.discovery.filter.DiscoveryFilter
import com.galrotro.android.discovery.filter.DiscoveryFilterController
import com.galrotro.android.discovery.filter.DiscoveryFilterView
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.navigation.BottomNavigationScreen
import com.galrotro.android.rx.MetaRx2Observable
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.tracking.TrackedEvents
import com.galrotro.android.tracking.TrackedPerformers
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.activities.launchDeepLinkIntent
import com.galrotro.android.ui.util.FirstInstallTimeProvider
import com.galrotro.android.ui.util.PermissionProvider
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.ui.views.discovery.content.compose.DiscoveryItemSpec
import com.galrotro.android.ui.views.discovery.content.compose.toItemSpecs
import com.galrotro.android.ui.views.discovery.content.util.getDiscoveryEventDisplayPrice
import com.galrotro.android.ui.views.discovery.filter.DiscoveryFilterViewDate
import com.galrotro.android.ui.views.discovery.filter.DiscoveryFilterViewLocation
import com.galrotro.android.ui.views.discovery.filter.DiscoveryFiltersView
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView
import com.galrotro.android.userpreferences.OnboardingPreferences
import com.galrotro.android.utilities.discovery.DiscoveryUtils
import com.galrotro.android.utilities.findPromotionId
import com.galrotro.android.utilities.preferences.LocationPromptPreferences
import com.galrotro.api.model.EventPreferenceType
import com.galrotro.api.model.PerformerPreferenceType
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.discovery.DiscoveryFilterType
import com.galrotro.api.model.discovery.DiscoveryListOption
import com.galrotro.api.model.discovery.ListResource
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentDataType
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType
import com.galrotro.api.model.discovery.content.DiscoveryContentTrendingItem
import com.galrotro.api.model.request.RequestState
import com.galrotro.api.util.ApiUtils
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.PerformerNavDestination
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.prompt.PromptData
import com.galrotro.domain.view.extensions.PromptUtils
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.java.tracker.TsmBrowseFilterApply
import com.galrotro.java.tracker.TsmEnumBrowseFilterFilterType
import com.galrotro.java.tracker.TsmEnumListUiOrigin
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPerformerUiOrigin
import com.galrotro.java.tracker.TsmExperimentParticipate
import com.galrotro.java.tracker.TsmUserEventTrack
import com.galrotro.java.tracker.TsmUserEventUntrack
import com.galrotro.java.tracker.TsmUserPerformerTrack
import com.galrotro.java.tracker.TsmUserPerformerUntrack
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.galrotro.permissions.core.repository.NotificationPermissionPromptPersistence
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic
import com.galrotro.tracking.data.bridging.LoggedOutTracking
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fragment for a single discovery list resource, typed on its own parcelable State and the
 * injector that fills the lateinit collaborators below.
 */
class DiscoveryFragment : TopFragment<DiscoveryFragment.State, DiscoveryFragmentInjector>() {

    /**
     * Log tag used by toggleTracking and by the stream subscriber built in onStart.
     */
    companion object {
        @JvmField
        val TAG: String = DiscoveryFragment::class.java.simpleName
    }

    interface Listener {
        fun onReturn()
    }

    /**
     * Grid whose spanCount syncSpanCount sets; in this class it is read only for that span count,
     * which updateController hands to toItemSpecs. It must be assigned before updateController is
     * first called.
     */
    lateinit var layoutManager: GridLayoutManager

    /**
     * Collaborators filled in by injectSelf through the injector; each must be set before the
     * first lifecycle method that reads it.
     */
    lateinit var authLogoutController: AuthLogoutController
    lateinit var discoveryController: DiscoveryController
    lateinit var discoveryFilterController: DiscoveryFilterController
    lateinit var trackedEvents: TrackedEvents
    lateinit var trackedPerformers: TrackedPerformers
    lateinit var discoveryAnalytics: DiscoveryAnalytics
    lateinit var getDisplayPriceLogic: GetDisplayPriceLogic
    lateinit var authController: AuthController
    lateinit var rxSchedulerFactory2: RxSchedulerFactory2
    lateinit var loggedOutTracking: LoggedOutTracking
    lateinit var navigator: ActivitySafeNavigator
    lateinit var getExperimentAssignment: GetExperimentAssignmentLogic
    lateinit var notificationPermissionPromptPersistence: NotificationPermissionPromptPersistence

    /**
     * Passed into each view-content analytics call and into the Compose screen, so they share one
     * page-view identifier for this fragment.
     */
    private val pageViewId: PageViewId by uniquePageViewIdentifier()

    /**
     * Created in a property initializer, so registration happens during construction, as
     * registerForActivityResult requires. The result goes to onRequestLocationPermissionResult.
     */
    val requestLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onRequestLocationPermissionResult,
    )

    /**
     * Launched from the notification modal in onResume; the grant result is not read here.
     */
    val requestNotificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { }

    lateinit var permissionProvider: PermissionProvider
    lateinit var locationController: LegacyLocationController
    lateinit var firstInstallTimeProvider: FirstInstallTimeProvider
    lateinit var launchTracker: LaunchTracker
    lateinit var onboardingPreferences: OnboardingPreferences
    lateinit var locationPromptPreferences: LocationPromptPreferences
    /**
     * Holds the subscriptions made in onStart; onStop clears it, so each start/stop pair has one
     * set of live subscriptions.
     */
    val disposables = CompositeDisposable()
    /**
     * Ids of lists and prompts whose show event has already been sent, so each is reported once
     * until reload clears the set.
     */
    val sentShown = HashSet<String?>()

    lateinit var binding: FragmentDiscoveryBinding
    var listener: Listener? = null

    /**
     * Per list id, the furthest position recorded while scrolling down; emptied on every onResume.
     */
    val lastScrolledPositions = HashMap<String, Long>()

    /**
     * Latest model from the controller's content stream; findFirstLevel/SecondLevel, syncData,
     * updateContent and updateController all read it.
     */
    var discoveryViewModel: DiscoveryViewModel = DiscoveryViewModel()
    /**
     * API errors from the most recent error emission; emptied on each content emission and on an
     * HTTP error, and read by syncData in the ERROR state.
     */
    var errors: ArrayList<ApiError> = ArrayList()
    /**
     * Last value from the controller's request-state stream; syncData switches on it.
     */
    var requestState: RequestState = RequestState.NONE

    /**
     * Compose state read by DiscoveryScreen; assigning a new list in updateController recomposes
     * the list.
     */
    val itemSpecs = mutableStateOf<List<DiscoveryItemSpec>>(emptyList())
    /**
     * Captured from inside setContent, so it stays null until the first composition, together with
     * composeCoroutineScope.
     */
    var lazyListState: LazyListState? = null
    /**
     * Set true by pull-to-refresh; syncData sets it false for NONE, COMPLETE, NO_MORE_DATA and
     * ERROR, and leaves it unchanged while PENDING or IN_FLIGHT.
     */
    val isComposeRefreshing = mutableStateOf(false)
    var composeCoroutineScope: CoroutineScope? = null
    /**
     * Ids of dismissed prompts that toItemSpecs leaves out; a repeated id collapses to one entry,
     * and reload empties the set.
     */
    val excludedContentIds = LinkedHashSet<String>()

    /**
     * Single listener handed to DiscoveryScreen; it turns item callbacks into controller calls,
     * analytics events and navigation.
     */
    val discoveryAdapterListener = object : DiscoveryListener {
        override fun loadMore(listId: String, isSoftReload: Boolean) {
            // Paging for one horizontal list is delegated to the controller by list id.
            discoveryController.loadMoreHorizontal(listId, isSoftReload)
        }

        override fun onClickContentHorizontal(
            discoveryContentListHorizontal: DiscoveryContentList,
            adapterItemView: DiscoveryView,
            viewData: DiscoveryAnalytics.ViewData,
        ) {
            // Horizontal rows report their own list, so no lookup is needed before handling the
            // click.
            clickItem(
                discoveryContentList = discoveryContentListHorizontal,
                discoveryItemCardView = adapterItemView,
                type = DiscoveryContentListStyleType.HORIZONTAL,
                viewData = viewData,
            )
        }

        override fun onClickContentVertical(adapterItemView: DiscoveryView) {

            // Vertical items do not report their parent list, so it is found by searching the view
            // model by item id.
            val data = adapterItemView.data ?: return

            // The nested vertical lists are searched before the root, so an item present in both
            // is attributed to the nested list; if neither holds it, the click is ignored.
            val vertical = findSecondLevelVerticalListContainingItem(data)
                ?: findFirstLevelVerticalListContainingItem(data)

            if (vertical != null) {
                clickItem(
                    discoveryContentList = vertical,
                    discoveryItemCardView = adapterItemView,
                    type = DiscoveryContentListStyleType.VERTICAL,
                    viewData = DiscoveryAnalytics.ViewData(),
                )
            }
        }

        override fun onTrackedChangedHorizontal(
            discoveryContentListHorizontal: DiscoveryContentList,
            discoveryContent: DiscoveryContent,
            isTracked: Boolean,
        ) {
            // Tracking from a horizontal row uses that row's id as the analytics list id.
            trackItem(discoveryContent, isTracked, discoveryContentListHorizontal.id)
        }

        override fun onTrackedChangedVertical(discoveryContent: DiscoveryContent, isTracked: Boolean) {
            // Same lookup as for vertical clicks; when no list holds the item, the tracking change
            // is dropped without any call.
            val vertical = findSecondLevelVerticalListContainingItem(discoveryContent)
                ?: findFirstLevelVerticalListContainingItem(discoveryContent)

            if (vertical != null) {
                trackItem(discoveryContent, isTracked, vertical.id)
            }
        }

        override fun onScrollList(discoveryContentList: DiscoveryContentList, visibleContent: ArrayList<DiscoveryContent>, scrollPosition: Long) {
            val listId = discoveryContentList.id
            // Uses the rank of the last visible item when any are visible, otherwise the raw
            // scroll position.
            val finalScrollPosition = when (visibleContent.isNotEmpty()) {
                true -> visibleContent.last().rank
                else -> scrollPosition
            }

            // A stored value is replaced only when the new scroll position exceeds it. For
            // example, stored 5 with scrollPosition 7 and last visible rank 9 stores 9, while a
            // later call with scrollPosition 4 leaves 9.
            if (lastScrolledPositions.containsKey(listId)) {
                val oldScrollPosition = lastScrolledPositions[listId]!!
                if (oldScrollPosition < scrollPosition /* scrolling down the list */
                ) {
                    lastScrolledPositions[listId] = finalScrollPosition
                }
            } else {
                // First scroll of this list, record its position
                lastScrolledPositions[listId] = finalScrollPosition
            }
            // Every visible prompt gets a show event; sendPromptShowEvent checks sentShown, so
            // repeated scrolls send at most one per prompt id until reload.
            if (visibleContent.isNotEmpty()) {
                visibleContent.forEach { content ->
                    // Send show events for prompts that became visible
                    if (content is DiscoveryContentPrompt) {
                        sendPromptShowEvent(discoveryContentList, content)
                    }
                }
            }
        }

        override fun onClickDismissPrompt(
            parentList: DiscoveryContentList,
            prompt: DiscoveryContentPrompt,
        ) {
            // A prompt without data is reported through failsafe and the whole dismissal is
            // skipped, so the controller is not told either.
            val promptData: PromptData? = prompt.data
            if (promptData == null) {
                crashReporter.failsafe(IllegalStateException("PromptData is null, but shouldn't be."))
                return
            }

            // The controller records the dismissal before the prompt is hidden locally.
            discoveryController.dismissPrompt(prompt)

            // Hide dismissed prompts
            promptData.id?.let {
                // The prompt is hidden right away by excluding its id and rebuilding item specs; a
                // prompt with a null id stays visible.
                excludedContentIds.add(it)
                updateController()
            }

            // The generic dismiss event is always sent, and the promotion-specific one follows
            // only when findPromotionId finds an id for this list and prompt.
            discoveryAnalytics.track { promptData.tsmUserPromotionDismiss() }
            val promotionId = findPromotionId(parentList, promptData)
            if (promotionId != null) {
                val dismissedPromptData = prompt.data
                val dismissDeeplink = PromptUtils.getDismissDeeplink(dismissedPromptData)
                discoveryAnalytics.track {
                    tsmUserPromotionDismissClick(
                        promotionId,
                        dismissedPromptData,
                        prompt,
                        dismissDeeplink,
                    )
                }
            }
        }

        // Callers must pass a non-null performer, because the !! below throws otherwise; a view
        // with no data returns before any analytics or navigation.
        private fun onClickPerformer(
            discoveryContentList: DiscoveryContentList,
            content: DiscoveryView,
            performer: Performer?,
            type: DiscoveryContentListStyleType,
            viewData: DiscoveryAnalytics.ViewData,
        ) {
            val data = content.data ?: return
            val clickedPerformer = performer!!
            discoveryAnalytics.track {
                clickedPerformer.tsmUserPerformerViewContent(
                    pageViewId,
                    data,
                    discoveryContentList,
                    viewData,
                )
            }
            // Opens the performer screen from the performer object itself, after the view-content
            // event has been queued.
            navigator.navigate(
                PerformerNavDestination(
                    PerformerNavDestination.PerformerArgs.ByPerformerObject(clickedPerformer, null, null, null),
                ),
            )
        }

        override fun onClickViewAll(discoveryContentList: DiscoveryContentList) {
            // The new resource carries only the list's group URL as its path, with no arguments.
            val listResource: ListResource = ListResource()
            // Requires the list data and its displayInfo to be non-null; either being null throws.
            val data = discoveryContentList.data!!
            listResource.resourcePath = data.groupUrl

            discoveryAnalytics.track {
                discoveryContentList.tsmUserListViewMore(data)
            }

            val displayInfo = data.displayInfo!!

            // The screen title is chosen from the display info together with a text view found in
            // the header.
            val serpTitle = DiscoveryUtils.getAppropriateTitle(
                displayInfo,
                binding.viewHeader.findViewById<TextView>(2131363151),
            )
            val requestCode = 39730
            val intent = IntentFactory.getDiscoveryActivityIntent(
                context,
                serpTitle,
                TsmEnumListUiOrigin.BROWSE,
                listResource,
            )
            // Starts a child discovery screen for a result; this fragment's onActivityResult
            // handles only request code 101, so this result gets no handling here.
            startActivityForResult(intent, requestCode)
            // The host must be an AppCompatActivity and attached; the transition override right
            // after the start makes the new screen slide in from the bottom.
            val hostingActivity = activity
            (hostingActivity as AppCompatActivity).overridePendingTransition(
                R.anim.slide_in_bottom,
                R.anim.slide_out_top,
            )
        }

        // Dispatches a click on the item's content type; a view without data or data type is
        // ignored.
        private fun clickItem(discoveryContentList: DiscoveryContentList, discoveryItemCardView: DiscoveryView, type: DiscoveryContentListStyleType, viewData: DiscoveryAnalytics.ViewData) {

            val data = discoveryItemCardView.data ?: return
            val dataType = data.dataType ?: return

            when (dataType) {
                DiscoveryContentDataType.EVENT -> {
                    // Sends the view-content event with the page view id, then opens the event
                    // screen without the flag set.
                    val dce = discoveryItemCardView.data as DiscoveryContentEvent? ?: return
                    val event = dce.data
                    discoveryAnalytics.track {
                        event.tsmUserEventViewContent(
                            dce,
                            discoveryContentList,
                            viewData,
                            pageViewId,
                        )
                    }

                    startActivity(IntentFactory.getEventActivityIntent(requireContext(), dce.data, false))
                }
                DiscoveryContentDataType.PROMPT -> {
                    val dcp = data as DiscoveryContentPrompt

                    val promptData = dcp.data
                    // Prompt data is required; a null value is reported through failsafe and the
                    // click stops before the controller is told.
                    if (promptData == null) {
                        crashReporter.failsafe(IllegalStateException("PromptData is null, but shouldn't be"))
                        return
                    }

                    // The controller is told about the click before any deep-link checks, so a
                    // later failure still counts it.
                    discoveryController.onClickPrompt(dcp)

                    val hostingActivity = activity
                    val affirmativeDeeplink = PromptUtils.getAffirmativeDeeplink(promptData)
                    // Shared error handler that reports the throwable through failsafe and ignores
                    // the activity argument.
                    val onDeepLinkError: (Activity?, Throwable) -> Unit = { _, throwable ->
                        crashReporter.failsafe(throwable)
                    }

                    // Without an affirmative deep link, the error is reported and neither the
                    // launch nor the click analytics happen.
                    if (affirmativeDeeplink == null) {
                        onDeepLinkError(hostingActivity, NullPointerException("uri is null for affirmative deeplink"))
                        return
                    }

                    // Without a host activity, the click stops before launching or tracking.
                    if (hostingActivity == null) {
                        activity?.let {
                            onDeepLinkError(it, NullPointerException("DiscoveryFragment#getActivity() returned null"))
                        }
                        return
                    }

                    launchDeepLinkIntent(hostingActivity, affirmativeDeeplink, onDeepLinkError)

                    // The generic promotion click event is always sent after launch, and the
                    // promotion-specific one only when a promotion id is found.
                    discoveryAnalytics.track { promptData.tsmUserPromotionClick() }

                    val promotionId = findPromotionId(discoveryContentList, promptData)
                    if (promotionId != null) {
                        val clickedPromptData = dcp.data
                        val clickedDeeplink = PromptUtils.getAffirmativeDeeplink(clickedPromptData)
                        discoveryAnalytics.track {
                            tsmUserPromotionClick(
                                promotionId,
                                clickedDeeplink,
                                dcp,
                                clickedPromptData,
                            )
                        }
                    }
                }
                DiscoveryContentDataType.PERFORMER -> {
                    val dcp = data as DiscoveryContentPerformer
                    onClickPerformer(discoveryContentList, discoveryItemCardView, dcp.data, type, viewData)
                }
                DiscoveryContentDataType.LIST_POINTER -> {
                    val listPointer = data as DiscoveryContentListPointer

                    // Destructures the pointer data into the list used for the title and the
                    // ListResource used for the next screen.
                    val (list, listResourceFromData) = listPointer.data

                    // Send list.view_more event with the pointed-to resource as a URI
                    val pointedList = listPointer.data.list
                    // Builds a URI for analytics from the pointed list's path and arguments, one
                    // query parameter per value. For example, key q with values a and b yields
                    // ?q=a&q=b, and Uri.Builder encodes each value.
                    if (pointedList != null) {
                        val uriBuilder = Uri.Builder().encodedPath(pointedList.resourcePath)
                        pointedList.arguments?.arguments?.forEach { (key, values) ->
                            for (value in values) {
                                uriBuilder.appendQueryParameter(key, value)
                            }
                        }
                        discoveryAnalytics.track {
                            discoveryContentList.tsmUserListViewMore(listPointer, uriBuilder, viewData)
                        }
                    }

                    // The pointed list must be non-null here, since the !! throws otherwise.
                    val serpTitle = DiscoveryUtils.getAppropriateTitle(
                        list!!,
                        binding.viewHeader.findViewById<TextView>(2131363151),
                    )
                    val requestCode = 39730
                    // Opens a child discovery screen for the pointer's own resource, with the same
                    // request code and slide transition as view-all.
                    val intent = IntentFactory.getDiscoveryActivityIntent(context, serpTitle, TsmEnumListUiOrigin.BROWSE, listResourceFromData)
                    startActivityForResult(intent, requestCode)
                    val hostingActivity = activity
                    (hostingActivity as AppCompatActivity).overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
                }
                DiscoveryContentDataType.TRENDING_ITEM -> {
                    // A trending item opens its event when it has one and returns; only an item
                    // without an event falls through to its performer, and an item with neither
                    // does nothing.
                    val dcti = discoveryItemCardView.data as DiscoveryContentTrendingItem? ?: return
                    val trendingData = dcti.data ?: return

                    val event = trendingData.action.event
                    if (event != null) {
                        val eventData = dcti.data?.action?.event
                        if (eventData != null) {
                            discoveryAnalytics.track {
                                eventData.tsmUserEventViewContent(
                                    dcti,
                                    discoveryContentList,
                                    viewData,
                                    pageViewId,
                                )
                            }
                        }
                        // Returning here keeps the performer branch from also running for the same
                        // click.
                        this@DiscoveryFragment.startActivity(IntentFactory.getEventActivityIntent(requireContext(), event, false))
                        return
                    }

                    val performer = trendingData.action.performer
                    if (performer != null) {
                        onClickPerformer(discoveryContentList, discoveryItemCardView, performer, type, viewData)
                    }
                }
                else -> { /* nothing */ }
            }
        }

        override fun onShare(intent: Intent) {
            // The share intent is started exactly as the adapter built it.
            this@DiscoveryFragment.startActivity(intent)
        }

        // Logged-out users only queue the change in loggedOutTracking and are sent to sign-in with
        // a List origin. Logged-in users get a server change through toggleTracking, and the
        // analytics action is built first but sent only after that change completes.
        private fun trackItem(discoveryContent: DiscoveryContent, isTracked: Boolean, list_id: String?) {
            val dataType = discoveryContent.dataType ?: return
            val origin = AuthNavDestination.Origin.List
            when (dataType) {
                DiscoveryContentDataType.EVENT -> {
                    val event = (discoveryContent as DiscoveryContentEvent).data
                    val trackedEvent = TrackedEvent(event, isTracked)
                    if (!authController.isLoggedIn) {
                        if (isTracked) {
                            // Tracking adds the event to the logged-out queue and untracking
                            // removes it, so the queue reflects the latest toggle.
                            loggedOutTracking.add(TrackingItem.Event.ByObject(event))
                        } else {
                            loggedOutTracking.remove(TrackingItem.Event.ByObject(event))
                        }
                        navigator.navigate(
                            AuthNavDestination.newInstance(origin)
                        )
                    } else {
                        val isLiked: Completable
                        val trackerAction: TrackerAction
                        val uiOrigin: TsmEnumUserEventUiOrigin = TsmEnumUserEventUiOrigin.LIST
                        if (isTracked) {
                            // Tracking an event sets LIKE and untracking sets UNLIKE; both
                            // analytics actions record photo, score, lowest all-in price and the
                            // list id, which may be null.
                            isLiked = trackedEvents.changeEventTracking(trackedEvent, EventPreferenceType.LIKE)
                            trackerAction = TsmUserEventTrack(event.id).apply {
                                has_photo = event.hasImage()
                                ui_origin = uiOrigin
                                score = event.score.toBigDecimal()
                                lowest_price = event.stats.lowestAllInPrice
                                this.list_id = list_id
                            }
                        } else {
                            isLiked = trackedEvents.changeEventTracking(trackedEvent, EventPreferenceType.UNLIKE)
                            trackerAction = TsmUserEventUntrack(event.id).apply {
                                has_photo = event.hasImage()
                                ui_origin = uiOrigin
                                score = event.score.toBigDecimal()
                                lowest_price = event.stats.lowestAllInPrice
                                this.list_id = list_id
                            }
                        }

                        toggleTracking(isLiked, trackerAction)
                    }
                }
                DiscoveryContentDataType.PERFORMER -> {
                    val performer = (discoveryContent as DiscoveryContentPerformer).data
                    val trackedPerformer = TrackedPerformer(performer, isTracked)
                    if (!authController.isLoggedIn) {
                        if (isTracked) {
                            // Same logged-out queue as for events, keyed by the performer object.
                            loggedOutTracking.add(TrackingItem.Performer.ByObject(performer))
                        } else {
                            loggedOutTracking.remove(TrackingItem.Performer.ByObject(performer))
                        }
                        navigator.navigate(
                            AuthNavDestination.newInstance(origin)
                        )
                    } else {
                        val isLiked: Completable
                        val trackerAction: TrackerAction
                        val uiOrigin: TsmEnumUserPerformerUiOrigin = TsmEnumUserPerformerUiOrigin.LIST

                        if (isTracked) {
                            // Tracking a performer sets LIKE, while untracking sets NEUTRAL rather
                            // than an unlike value; only the track event carries the performer
                            // name.
                            isLiked = trackedPerformers.changePerformerTracking(trackedPerformer, PerformerPreferenceType.LIKE)
                            trackerAction = TsmUserPerformerTrack().apply {
                                this.performer_id = performer.id
                                this.ui_origin = uiOrigin
                                this._performer_name = performer.name
                            }
                        } else {
                            isLiked = trackedPerformers.changePerformerTracking(trackedPerformer, PerformerPreferenceType.NEUTRAL)

                            trackerAction = TsmUserPerformerUntrack().apply {
                                this.performer_id = performer.id
                                this.ui_origin = uiOrigin
                            }
                        }
                        toggleTracking(isLiked, trackerAction)
                    }
                }
                else -> {
                    // Other content types can't be tracked
                }
            }
        }
    }

    /**
     * Without list arguments, the topmost parent list offers a retry and a child list offers a return;
     * with arguments, a retry is offered.
     */
    fun getReturnOrReloadTextAndListener(): Pair<Int, View.OnClickListener> {
        // Requires listResource and both levels of its arguments to be non-null; any null throws
        // NullPointerException.
        val listResource = fragmentState.listResource!!
        val hasNoArguments = listResource.arguments!!.arguments!!.isEmpty()
        return if (hasNoArguments) {
            when (fragmentState.isTopParent) {
                // The retry action reloads in place, and the return action runs animateExit, which
                // closes open filters first.
                true -> R.string.retry to View.OnClickListener { reload() }
                false -> R.string.return_text to View.OnClickListener { animateExit() }
            }
        } else {
            R.string.retry to View.OnClickListener { reload() }
        }
    }

    /**
     * Matches by content id against the root's direct children only and returns the root itself on
     * a hit.
     */
    private fun findFirstLevelVerticalListContainingItem(content: DiscoveryContent): DiscoveryContentList? {
        val root = discoveryViewModel.rootList
        if (root?.data?.content?.any { it.id == content.id } == true) {
            return discoveryViewModel.rootList
        } else {
            return null
        }
    }

    /**
     * Searches one level down: for each LIST_VERTICAL child of the root it checks that child's
     * direct content and returns the first match. It throws if the root or any such child lacks
     * data or content.
     */
    private fun findSecondLevelVerticalListContainingItem(content: DiscoveryContent): DiscoveryContentList? {
        val root = discoveryViewModel.rootList ?: return null
        for (i in root.data!!.content!!) {
            if (i.styleType == DiscoveryContentStyleType.LIST_VERTICAL) {
                val list = i as DiscoveryContentList
                if (list.data!!.content!!.any { it.id == content.id }) {
                    return list
                }
            }
        }

        return null
    }

    /**
     * Runs the change on the API scheduler and delivers results on the main one. On completion,
     * doOnComplete rebuilds item specs before the observer sends the analytics action; on error,
     * the failure is only logged, with no rebuild and no event.
     */
    private fun toggleTracking(action: Completable, trackerAction: TrackerAction) {
        action
            .subscribeOn(rxSchedulerFactory2.api())
            .observeOn(rxSchedulerFactory2.main())
            .doOnComplete {
                updateController()
            }
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                        analytics.track(trackerAction)
                    }

                    override fun onError(e: Throwable) {
                        logger.e(TAG, "Failed to change tracking", e)
                    }
                },
            )
    }

    override fun animateExit() {
        // With filters open, a back or exit request only closes them, so a second request is
        // needed to actually leave.
        if (binding.viewFilters.isShowingFilters) {
            toggleFilters()
            return
        }
        super.animateExit()
    }

    override fun createInitialState(): Parcelable {
        // Builds defaults first; values from the arguments bundle replace them when the bundle
        // exists.
        val fragmentState = State()
        fragmentState.remoteConfigFetchStateCallbackIdHolder = RxBinder2.StateCallbackIdHolder()
        fragmentState.filters = HashMap()
        fragmentState.listResource = ListResource()
        val bundle = arguments
        if (bundle != null) {
            fragmentState.listTitle = bundle.getString("EXTRA_LIST_TITLE")
            fragmentState.listResource = bundle.getParcelable<ListResource>("EXTRA_LIST_RESOURCE")
            // Defaults to true when the flag is absent, and is forced true when the resource has
            // no path; for example, flag false with a null resourcePath still yields true. A
            // bundle without EXTRA_LIST_RESOURCE makes the !! throw.
            fragmentState.isTopParent = bundle.getBoolean("EXTRA_IS_TOP_PARENT", true) || fragmentState.listResource!!.resourcePath == null
            fragmentState.errorMessage = bundle.getString("com.galrotro.android.extraKeys.ERROR_MESSAGE")
            fragmentState.tsmEnumListUiOrigin = TsmEnumListUiOrigin.fromSerializedName(bundle.getString("com.galrotro.android.extraKeys.TSM_LIST_UI_ORIGIN"))
        }

        return fragmentState
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For request code 101 with RESULT_OK, sends a location filter-apply event; coordinates
        // are added only when the returned CityLocation has a location. The intent must be
        // non-null on success.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                val tsmBrowseFilterApply = TsmBrowseFilterApply(TsmEnumBrowseFilterFilterType.LOCATION)
                val loc = data!!.getParcelableExtra<CityLocation>("com.galrotro.android.extraKeys.GEO_LOCATION")
                loc?.location?.let {
                    tsmBrowseFilterApply.filter_lat = it.lat.toBigDecimal()
                    tsmBrowseFilterApply.filter_lon = it.lon.toBigDecimal()
                }
                analytics.track(tsmBrowseFilterApply)
            }
        }
    }

    override fun onCreate() {
        // Sets the base-class flag before any view is built.
        hasExitAnimation = true
    }

    override fun injectSelf(discoveryFragmentInjector: DiscoveryFragmentInjector) {
        discoveryFragmentInjector.inject(this)
    }

    override fun onBeforeCreateView(creationState: BaseGalroTroFragment.FragmentCreationState) {
        when (creationState) {
            // Cold and warm creation both initialize the controller with the current list
            // resource; a restore leaves the controller as it is.
            BaseGalroTroFragment.FragmentCreationState.COLD -> discoveryController.initialize(fragmentState.listResource!!)
            BaseGalroTroFragment.FragmentCreationState.WARM -> discoveryController.initialize(fragmentState.listResource!!)
            BaseGalroTroFragment.FragmentCreationState.RESTORE -> {
                // no-op
            }
        }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored first because updateContent and the later setup read it through
        // the field.
        val view =
            FragmentDiscoveryBinding.inflate(inflater).also {
                binding = it
            }

        // Setup filter views
        val acItems = (activity as AppCompatActivity)

        // Creates one filter model per DiscoveryFilterType; the when is exhaustive over LOCATION
        // and DATE_TIME. Each view forwards its changes to the filters view.
        for (discoveryFilterType in DiscoveryFilterType.values()) {
            val filterModel = when (discoveryFilterType) {
                DiscoveryFilterType.LOCATION -> {
                    val layout = DiscoveryFilterViewLocation(view.viewFilters.context)
                    layout.setListener { filter, discoveryFilterTrigger ->
                        view.viewFilters.onFilterChanged(filter, discoveryFilterTrigger)
                    }
                    DiscoveryFiltersView.FilterModel(layout, discoveryFilterType)
                }

                DiscoveryFilterType.DATE_TIME -> {
                    // The date filter is built with the host activity, while the location filter
                    // uses the filters view's context.
                    val layout = DiscoveryFilterViewDate(acItems)
                    layout.setListener { filter, discoveryFilterTrigger ->
                        view.viewFilters.onFilterChanged(filter, discoveryFilterTrigger)
                    }
                    DiscoveryFiltersView.FilterModel(layout, discoveryFilterType)
                }
            }
            // Models are only registered here; updateContent attaches the views of the allowed
            // types to the layout.
            view.viewFilters.filters.add(filterModel)
        }

        // Setup placeholder and error views
        view.multiStateView.warmUp(R.layout.include_placeholder, null)
        view.multiStateView.warmUp(R.layout.include_error_bad_list) {
            // The bad-list error view takes its button text and action from the same
            // return-or-retry choice that syncData uses.
            val (returnOrReloadText, returnOrReloadListener) = getReturnOrReloadTextAndListener()
            it.model = DefaultEmptyViewModel(
                icon = R.drawable.ic_sad_face,
                actionText = returnOrReloadText,
                onActionClickListener = returnOrReloadListener,
                title = R.string.empty_error_generic_title,
                subtitle = 0,
            )
        }
        view.multiStateView.warmUp(R.layout.include_error_general, null)

        // Setup actions for filter views
        view.viewFilters.setListener { event ->
            discoveryFilterController.removeFilter(event.filterModel.filterType)
        }

        // Setup actions for discovery header view
        view.viewHeader.setShowNavigation(!fragmentState.isTopParent)
        // Back runs animateExit and the filter action toggles the filter panel; other header
        // events are ignored.
        view.viewHeader.setListener(
            BrandToolbarHeaderView.Listener { _, event ->
                when (event) {
                    is BrandToolbarHeaderView.Event.ClickAction.Back -> {
                        animateExit()
                    }
                    is BrandToolbarHeaderView.Event.ClickAction.Filter -> {
                        toggleFilters()
                    }
                    else -> {
                        // nothing to propagate
                    }
                }
            },
        )

        // Fills the filter bar and header from whatever model is present; it does not read
        // layoutManager, so it can run before the grid exists.
        updateContent()

        // Created with two spans, then replaced by syncSpanCount right after.
        layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)

        // Must follow the layoutManager assignment, because syncSpanCount ends in
        // updateController, which reads the span count.
        syncSpanCount()

        // Scroll back to the top when the bottom nav item is reselected
        view.bottomNavigation.setNavigationItemReselectedListener {
            // Safe calls make a reselect before the first composition a no-op.
            composeCoroutineScope?.launch {
                lazyListState?.animateScrollToItem(0)
            }
        }

        // Only the top parent list syncs the bottom bar as the discovery screen; child lists hide
        // it.
        if (fragmentState.isTopParent) {
            view.bottomNavigation.syncDataFragment(BottomNavigationScreen.DISCOVERY, arguments, lifecycle, activity)
        } else {
            view.bottomNavigation.visibility = View.GONE
        }

        view.composeDiscovery.setContent {
            // rememberLazyListState keeps one instance across recompositions, so the field and
            // scope captured here stay stable for the reselect handler.
            val lazyListStateValue = rememberLazyListState()
            lazyListState = lazyListStateValue
            composeCoroutineScope = rememberCoroutineScope()

            // DiscoveryScreen reads both state values, so changes made in updateController and
            // syncData recompose it; pull-to-refresh shows the spinner, then reloads.
            DiscoveryScreen(
                lazyListState = lazyListStateValue,
                itemSpecs = itemSpecs.value,
                isRefreshing = isComposeRefreshing.value,
                listener = discoveryAdapterListener,
                viewId = pageViewId,
                onRefresh = {
                    isComposeRefreshing.value = true
                    reload()
                },
            )
        }

        return view.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Orientation and width can change the span count, so the grid and item specs are
        // recomputed.
        syncSpanCount()
    }

    override fun onResume() {
        super.onResume()

        // The modal content is set again on every resume. The permission check and the asking
        // counter run inside composition, so shouldAskAndIncrement is called each time this
        // content composes.
        binding.locationPermissionModal.setContent {
            ApplicationTheme {
                if (permissionProvider.canShowLocation() && locationPromptPreferences.shouldAskAndIncrement()) {
                    LocationPermissionModal(
                        onDismiss = {
                            launchTracker.notifyUserPermissionInteraction()
                        },
                        onEnableGps = {
                            launchTracker.notifyActivePermissionIntentLaunch()
                            requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                        },
                        shouldLaunchImmediately = remember { launchTracker.isFirstLaunch(firstInstallTimeProvider) },
                    )
                }
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices hide the
        // notification modal entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.notificationPermissionModal.setContent {
                if (notificationPermissionPromptPersistence.shouldAskAndIncrement()) {
                    ApplicationTheme {
                        NotificationPermissionModal(
                            onDismiss = {
                                launchTracker.notifyUserPermissionInteraction()
                            },
                            onEnableNotifications = {
                                launchTracker.notifyActivePermissionIntentLaunch()
                                requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            },
                            shouldLaunchImmediately = remember { launchTracker.isFirstLaunch(firstInstallTimeProvider) },
                        )
                    }
                }
            }
        } else {
            binding.notificationPermissionModal.visibility = View.GONE
        }

        // Clear cached positions on resume
        lastScrolledPositions.clear()
    }

    override fun onStart() {
        super.onStart()

        val state = discoveryController.getUpdates()
        // LATEST backpressure keeps only the newest pending value when the main thread falls
        // behind, so intermediate models or errors can be skipped.
        val content = state.content.toFlowable(BackpressureStrategy.LATEST)
            .observeOn(rxSchedulerFactory2.main())
        val errorUpdates = state.errors.toFlowable(BackpressureStrategy.LATEST)
            .observeOn(rxSchedulerFactory2.main())

        // Content and error streams feed one subscriber. Content replaces the model and clears
        // errors, API errors replace the errors, an HTTP error clears them, and unauthorized
        // triggers reload. Rendering waits for the request-state stream.
        disposables.add(
            MetaRx2Observable(content.toObservable(), errorUpdates.toObservable()).subscribe(
                GalroTroSubscriber2.builder(TAG, logger)
                    .onUnauthorized { _ ->
                        reload()
                    }
                    .onApiErrorsWithErrors { apiErrors, _ ->
                        errors = ArrayList(apiErrors)
                    }
                    .onHttpErrorWithReturn { _ ->
                        errors = ArrayList()
                        // Returning true tells the subscriber the HTTP error was handled here.
                        true
                    }
                    .onUnknownError { throwable ->
                        crashReporter.failsafe(throwable)
                    }
                    .onNext { viewModel: DiscoveryViewModel ->
                        discoveryViewModel = viewModel
                        errors = ArrayList()
                    }
                    .build(),
            ),
        )

        // Each filter update is copied into a new HashMap in the fragment state, then the filter
        // bar and header are refreshed.
        disposables.add(
            discoveryFilterController.updates
                .filters
                .observeOn(rxSchedulerFactory2.main())
                .subscribe { filters ->
                    fragmentState.filters = HashMap(filters)
                    updateContent()
                },
        )

        // Every request-state change is stored and rendered through syncData; stream errors are
        // only reported.
        disposables.add(
            state.state.observeOn(rxSchedulerFactory2.main()).subscribeWith(
                object : DisposableObserver<RequestState>() {
                    override fun onNext(newRequestState: RequestState) {
                        requestState = newRequestState
                        syncData()
                    }

                    override fun onError(e: Throwable) {
                        crashReporter.failsafe(e)
                    }

                    override fun onComplete() {
                    }
                },
            ),
        )

        // Load the first page unless content is already there
        if (discoveryController.hasContent()) {
            // When the controller already has content, as when the view comes back, it only
            // signals that syncing finished instead of fetching again.
            discoveryController.notifySyncFinished()
        } else {
            discoveryController.loadMore()
        }
    }

    override fun onStop() {
        // clear disposes every subscription but keeps the composite usable, so the next onStart
        // can add new ones.
        disposables.clear()

        super.onStop()
    }

    fun reload() {
        // Reloads from scratch, then clears exclusions and sent show events, so dismissed prompts
        // may reappear and show events can be sent again.
        discoveryController.reload()

        // Remove exclusions and sent show events, since the list is fully reloaded
        excludedContentIds.clear()
        sentShown.clear()
    }

    fun sendListShowEvent(list: DiscoveryContentList?) {
        // Requires a non-null list and meta. On a list's first showing it sends one participation
        // event per experiment name and variant, then the list view event.
        if (!sentShown.contains(list!!.id)) {
            for ((name, variant) in list.meta!!.experiments) {
                analytics.track(TsmExperimentParticipate(name!!, variant!!))
            }
            discoveryAnalytics.track { list.tsmUserListView() }
            sentShown.add(list.id)
        }

        val content = list.data?.content
        // Only a prompt at index 0 of the list gets a show event here; sendPromptShowEvent keeps
        // it to once per prompt id.
        if (content != null && content.size > 0) {
            val firstContent = content[0]
            if (firstContent is DiscoveryContentPrompt) {
                sendPromptShowEvent(list, firstContent)
            }
        }
    }

    fun sendPromptShowEvent(list: DiscoveryContentList?, prompt: DiscoveryContentPrompt) {
        // Sends the generic view event with the style type's serialized name, and the
        // promotion-specific one only when a promotion id exists; the prompt must have data.
        // Either way the prompt id is marked as sent.
        if (!sentShown.contains(prompt.id)) {
            val styleTypeName = prompt.styleType?.serializedName
            discoveryAnalytics.track { prompt.tsmUserPromotionView(styleTypeName) }

            val promptData = prompt.data!!
            if (findPromotionId(list, promptData) != null) {
                val parentList = list!!
                val shownPromptData = prompt.data
                val affirmativeDeeplink = PromptUtils.getAffirmativeDeeplink(shownPromptData)
                val promotionId = findPromotionId(parentList, shownPromptData!!)
                discoveryAnalytics.track {
                    tsmUserPromotionView(promotionId, affirmativeDeeplink, prompt, shownPromptData)
                }
            }
            sentShown.add(prompt.id)
        }
    }

    fun syncData() {
        // NONE shows the placeholder. COMPLETE and NO_MORE_DATA render the model, or the general
        // error when it is empty. PENDING and IN_FLIGHT keep existing content visible. ERROR picks
        // an error view.
        when (requestState) {
            RequestState.NONE -> {
                isComposeRefreshing.value = false
                binding.multiStateView.transitionTo(R.layout.include_placeholder)
            }
            RequestState.COMPLETE,
            RequestState.NO_MORE_DATA,
            -> {
                isComposeRefreshing.value = false
                // Success resets the counter, so a later bad-list error again gets one automatic
                // retry or return.
                fragmentState.retryBadRequestAttempts = 0

                updateContent()
                updateController()

                if (discoveryViewModel.content.isEmpty()) {
                    binding.multiStateView.transitionTo(R.layout.include_error_general)
                } else {
                    binding.multiStateView.resetToContent()
                }
            }
            RequestState.PENDING,
            RequestState.IN_FLIGHT,
            -> {
                when {
                    // While loading, the placeholder shows only if nothing is loaded yet; existing
                    // rows stay on screen without being rebuilt.
                    discoveryViewModel.content.isEmpty() -> binding.multiStateView.transitionTo(R.layout.include_placeholder)
                    else -> {
                        // Do not update content here, we can keep the full list
                        binding.multiStateView.resetToContent()
                    }
                }
            }
            RequestState.ERROR -> {
                isComposeRefreshing.value = false

                // A lone horizontal bar list counts as empty content
                val isRootContentEmpty = discoveryViewModel.content.isEmpty() ||
                    (discoveryViewModel.content.size == 1 && discoveryViewModel.content[0].styleType == DiscoveryContentStyleType.LIST_HORIZONTAL_BAR)

                when {
                    // With no API errors recorded, an empty root shows the bad-list view and a
                    // non-empty one goes to showNetworkError.
                    errors.isEmpty() -> {
                        when (isRootContentEmpty) {
                            true -> binding.multiStateView.transitionTo(R.layout.include_error_bad_list)
                            false -> showNetworkError()
                        }
                    }
                    else -> {
                        // On an empty root, the first failure runs the return-or-retry action
                        // automatically and bumps the counter, so a second consecutive failure
                        // shows the bad-list view; for example, counter 0 leads to a retry and
                        // counter 1 to the error view. A non-empty root goes to showBadListError.
                        fun handleBadListResponse() {
                            if (isRootContentEmpty) {
                                // The listener ignores its View argument, so null is passed. On an
                                // empty root this retries or exits directly once, then shows the
                                // bad list view until content loads.
                                if (fragmentState.retryBadRequestAttempts == 0) {
                                    fragmentState.retryBadRequestAttempts++
                                    getReturnOrReloadTextAndListener().second.onClick(null)
                                } else {
                                    binding.multiStateView.transitionTo(R.layout.include_error_bad_list)
                                }
                            } else {
                                showBadListError()
                            }
                        }

                        // Each error applies its own branch, so when several errors arrive the
                        // last one decides the final layout.
                        for (error in errors) {
                            // The check scans the whole error list, so any invalid-token error
                            // logs out, runs the return-or-retry action once and stops the loop.
                            if (ApiUtils.containsInvalidAccessToken(errors)) {
                                authLogoutController.logOut(false)
                                getReturnOrReloadTextAndListener().second.onClick(null)
                                break
                            }

                            when {
                                error.code == ErrorCode.LIST_EXPIRED.code -> handleBadListResponse()
                                error.code == ErrorCode.LIST_BAD_REQUEST.code -> handleBadListResponse()
                                // Any other error shows the network error only when the root has
                                // content and the controller holds content; otherwise the bad-list
                                // view appears.
                                !isRootContentEmpty && discoveryController.hasContent() -> showNetworkError()
                                else -> binding.multiStateView.transitionTo(R.layout.include_error_bad_list)
                            }
                        }
                    }
                }
            }
        }

        // Every state ends by rebuilding item specs, so exclusions and span changes are always
        // applied.
        updateController()
    }

    /**
     * Called by syncData when an error comes while content is on screen; it ends by rebuilding
     * item specs, so the current rows stay rendered.
     */
    fun showNetworkError() {
        fun showNetworkErrorToast() {
            val context = requireContext()
            val themeColor = getThemeColorCompat(R.attr.colorAlert, context)
            val title = getString(R.string.discovery_error_network_title)
            val subtitle = requireContext().applicationContext.getString(R.string.discovery_error_network_subtitle)
        }

        showNetworkErrorToast()
        updateController()
    }

    fun showBadListError() {
        // The subtitle string is the same return-or-retry label that the bad-list view's button
        // uses.
        val (returnOrReloadText, returnOrReloadListener) = getReturnOrReloadTextAndListener()

        fun showBadListErrorToast() {
            val context = requireContext()
            val themeColor = getThemeColorCompat(R.attr.colorAlert, context)
            val title = getString(2132017623)
            val subtitle = requireContext().applicationContext.getString(returnOrReloadText)
        }

        showBadListErrorToast()
        updateController()
    }

    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState) {
        when (fragmentCreationState) {
            BaseGalroTroFragment.FragmentCreationState.COLD -> {
                // Only on cold creation: the experiment check may show an indefinite snackbar
                // anchored above the bottom navigation, and an error message passed in the
                // arguments is shown once.
                if (getExperimentAssignment(Experiment.AppUpgradeVersionControl)) {
                    Snackbar.make(binding.layoutCoordinator, R.string.app_upgrade_version_control_dialog_message, BaseTransientBottomBar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.app_upgrade_version_control_dialog_positive)) {
                        }
                        .setAnchorView(binding.bottomNavigation)
                        .show()
                }

                if (!TextUtils.isEmpty(fragmentState.errorMessage)) {
                    FragmentUtils.showError(this, fragmentState.errorMessage)
                }
            }
            BaseGalroTroFragment.FragmentCreationState.WARM,
            BaseGalroTroFragment.FragmentCreationState.RESTORE,
            -> {
                // no-op
            }
        }
    }

    fun syncSpanCount() {
        val context = requireContext()
        val resources = context.resources

        // Span count is twice the number of grid cells that fit the screen width, with a minimum
        // of 2, raised to 4 in landscape. For example, a width of 1080 px with a grid size of 270
        // px gives 4 cells and 8 spans, while a width of 200 px gives 0 cells, floored to 1, so 2
        // spans, or 4 in landscape.
        val quarterWidth = resources.getDimensionPixelSize(R.dimen.discovery_grid_size)
        val displayMetrics = resources.displayMetrics
        var spanCount = displayMetrics.widthPixels / quarterWidth
        if (spanCount < 1) {
            spanCount = 1
        }
        spanCount *= 2

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && spanCount < 4) {
            spanCount = 4
        }
        layoutManager.spanCount = spanCount

        // The new span count changes the item specs, so they are rebuilt right away.
        updateController()
    }

    fun toggleFilters() {
        val filterView = binding.viewFilters
        // The flag flips before the animation runs, so isShowingFilters already holds the target
        // state while the panel moves.
        if (filterView.isShowingFilters) {
            filterView.isShowingFilters = false
            filterView.animator.reverse()
        } else {
            filterView.isShowingFilters = true
            filterView.animator.start()
        }

        // The header's action state mirrors the new visibility of the filters.
        binding.viewHeader.setActionState(binding.viewFilters.isShowingFilters)
    }

    fun updateContent() {
        // Entries with a null type or null value are dropped, so the views and header only see set
        // filters.
        val filtersWithValues = LinkedHashMap<DiscoveryFilterType, DiscoveryFilter>()
        for ((key, value) in fragmentState.filters) {
            if (key != null && value != null) {
                filtersWithValues[key] = value
            }
        }
        val filters: Map<DiscoveryFilterType, DiscoveryFilter> = filtersWithValues.toMap()

        val allowedFiltersData = ArrayList<DiscoveryFilterType>()
        // Only the FILTER_DATE_TIME and FILTER_LOCATION options map to filter types; the order
        // follows allowedOptions.
        for (option in discoveryViewModel.allowedOptions) {
            when (option) {
                DiscoveryListOption.FILTER_DATE_TIME -> allowedFiltersData.add(DiscoveryFilterType.DATE_TIME)
                DiscoveryListOption.FILTER_LOCATION -> allowedFiltersData.add(DiscoveryFilterType.LOCATION)
                else -> {}
            }
        }

        val filterView = binding.viewFilters
        // Views are rebuilt only when the allowed types (compared in order) or the filter values
        // differ from what the filters view already holds.
        if (allowedFiltersData != filterView.allowedFilters || filters != filterView.filtersMap) {
            filterView.allowedFilters = allowedFiltersData.toMutableList()
            filterView.filtersMap = filters.toMutableMap()

            val layoutFilters = filterView.binding.layoutFilters

            // Remove the views of filters that are no longer allowed
            filterView.filters
                .filterNot { it.filterType in allowedFiltersData }
                .map { it.view }
                .forEach { view ->
                    layoutFilters.removeView(view)
                }

            // Initialize and attach the views of allowed filters
            filterView.filters
                .filter { it.filterType in allowedFiltersData }
                .forEach { model ->
                    val filter = filters[model.filterType]
                    val view = model.view
                    // Allowed views are initialized with the current value when one is set, and
                    // attached only if they are not already children, so repeated calls never add
                    // a view twice.
                    if (filter != null) {
                        @Suppress("UNCHECKED_CAST")
                        (view as DiscoveryFilterView<DiscoveryFilter>).initialize(filter)
                    }
                    if (layoutFilters.indexOfChild(view) < 0) {
                        layoutFilters.addView(view)
                    }
                }

            if (!filterView.isShowingFilters) {
                // Keep the hidden filters out of view once they are laid out
                layoutFilters.post {
                    // Posting waits for layout so the height is known; the closed panel is then
                    // moved up by its full height to sit out of view.
                    filterView.translationY = -layoutFilters.height.toFloat()
                }
            }
        }

        // The header is refreshed on every call, even when the filters did not change, and its
        // second action is always hidden.
        binding.viewHeader.setData(discoveryViewModel, filters, fragmentState.listTitle)
        binding.viewHeader.setActionTwoVisibility(false)
    }

    fun updateController() {
        // Converts the model with the current span count, the excluded prompt ids and the event
        // price lookup; assigning the result recomposes the screen. It needs an attached context
        // and an initialized layoutManager.
        itemSpecs.value = discoveryViewModel.toItemSpecs(
            requireContext(),
            layoutManager.spanCount,
            excludedContentIds,
            getDisplayPriceLogic::getDiscoveryEventDisplayPrice,
        )
    }

    private fun onRequestLocationPermissionResult(isGranted: Boolean) {
        // Only the interaction is reported to the launch tracker, whether or not the permission
        // was granted.
        launchTracker.notifyUserPermissionInteraction()
    }

    /**
     * Per-screen state carried across recreation through the parcel; field order in writeToParcel
     * and in the parcel constructor must stay identical.
     */
    open class State() : Parcelable {

        var remoteConfigFetchStateCallbackIdHolder: RxBinder2.StateCallbackIdHolder = RxBinder2.StateCallbackIdHolder()
        var listTitle: String? = null

        var filters: HashMap<DiscoveryFilterType?, DiscoveryFilter?> = HashMap()

        /**
         * The list this screen shows; getReturnOrReloadTextAndListener and onBeforeCreateView
         * require it to be non-null.
         */
        var listResource: ListResource? = ListResource()

        /**
         * Whether this list is the topmost parent list of the screen.
         */
        var isTopParent = false

        var tsmEnumListUiOrigin: TsmEnumListUiOrigin? = null

        var hasLoadedContent = false

        /**
         * Number of automatic return-or-retry attempts since the last success;
         * handleBadListResponse only acts automatically at 0.
         */
        var retryBadRequestAttempts = 0

        var errorMessage: String? = null

        constructor(`in`: Parcel) : this() {
            val callbackIdHolder: RxBinder2.StateCallbackIdHolder? =
                `in`.readParcelable(RxBinder2.StateCallbackIdHolder::class.java.classLoader)
            // The holder must be present in the parcel, because the !! throws otherwise.
            remoteConfigFetchStateCallbackIdHolder = callbackIdHolder!!
            listTitle = `in`.readString()
            val size = `in`.readInt()
            val map = HashMap<DiscoveryFilterType?, DiscoveryFilter?>(size)
            for (i in 0 until size) {
                // A key ordinal of -1 stands for a null key. Ordinals follow the enum's
                // declaration order, so reordering DiscoveryFilterType or TsmEnumListUiOrigin
                // changes how stored parcels are read back.
                val ordinal = `in`.readInt()
                val filter: DiscoveryFilter? = `in`.readParcelable(DiscoveryFilter::class.java.classLoader)
                map[if (ordinal == -1) null else DiscoveryFilterType.entries[ordinal]] = filter
            }
            filters = map
            listResource = `in`.readParcelable(ListResource::class.java.classLoader)
            // Booleans travel as single bytes: 1 for true and 0 for false.
            isTopParent = `in`.readByte() != 0.toByte()
            val originOrdinal = `in`.readInt()
            tsmEnumListUiOrigin = if (originOrdinal != -1) TsmEnumListUiOrigin.entries[originOrdinal] else null
            hasLoadedContent = `in`.readByte() != 0.toByte()
            retryBadRequestAttempts = `in`.readInt()
            errorMessage = `in`.readString()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes in the exact order the parcel constructor reads. For example, filters
            // {LOCATION to f} are written as size 1, then LOCATION's ordinal, then f.
            dest.writeParcelable(remoteConfigFetchStateCallbackIdHolder, flags)
            dest.writeString(listTitle)
            dest.writeInt(filters.size)
            for ((key, value) in filters) {
                dest.writeInt(key?.ordinal ?: -1)
                dest.writeParcelable(value, flags)
            }
            dest.writeParcelable(listResource, flags)
            dest.writeByte(if (isTopParent) 1 else 0)
            dest.writeInt(tsmEnumListUiOrigin?.ordinal ?: -1)
            dest.writeByte(if (hasLoadedContent) 1 else 0)
            dest.writeInt(retryBadRequestAttempts)
            dest.writeString(errorMessage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                override fun createFromParcel(source: Parcel): State = State(source)

                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            }
        }
    }
}

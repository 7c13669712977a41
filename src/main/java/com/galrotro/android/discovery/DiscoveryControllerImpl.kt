/*
 * Keeps a paged discovery feed as a tree of content lists and publishes it through updates. The
 * paginator first fetches the configured resource, then fetches further pages for the first
 * vertical list that still has more data. Horizontal lists load on their own and are queued, then
 * merged in on the next view model build. Each build also marks tracked events, performers and
 * venues. Filter, auth and debug streams call reload, which restarts paging, and stateMap holds a
 * per-list request state that publishResult pushes out again.
 */
package com.galrotro.android.discovery

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.analytics.DeviceInfoHandler
import com.galrotro.android.discovery.filter.DiscoveryApi
import com.galrotro.android.discovery.filter.DiscoveryFilter
import com.galrotro.android.discovery.filter.DiscoveryFilterController
import com.galrotro.android.rx.paginator.RxGalroTroPaginator
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.tracking.TrackedEvents
import com.galrotro.android.tracking.TrackedPerformers
import com.galrotro.android.tracking.TrackedVenues
import com.galrotro.android.utilities.discovery.DiscoveryUtils
import com.galrotro.api.model.discovery.DiscoveryFilterType
import com.galrotro.api.model.discovery.ListResource
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType
import com.galrotro.api.model.request.DiscoveryListRequest
import com.galrotro.api.model.request.RequestState
import com.galrotro.api.model.response.DefaultPaginatedGalroTroResponse

import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.ConcurrentHashMap

internal class DiscoveryControllerImpl(
    discoveryFilterController: DiscoveryFilterController,
    authController: AuthController,
    internal val api: DiscoveryApi,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val trackedEvents: TrackedEvents,
    private val trackedPerformers: TrackedPerformers,
    private val trackedVenues: TrackedVenues,
    discoveryDebugController: DiscoveryDebugController,
    internal val discoveryFeatureModifier: DiscoveryFeatureModifier,
    private val deviceInfoHandler: DeviceInfoHandler,
) : DiscoveryController {

    /**
     * Holds the latest view model and errors; the paginator writes here, and removeContentLocally
     * and notifySyncFinished emit edited models back into its content.
     */
    override val updates = RxGalroTroPaginator.PaginatedHolder(DiscoveryViewModel())

    /**
     * Request state per horizontal list id; an id with no entry counts as NONE. It is written from
     * api-scheduler callbacks, hence the concurrent map.
     */
    internal val stateMap = ConcurrentHashMap<String, RequestState>()

    /**
     * Every stream built here with takeUntil on this relay stops as soon as it emits.
     */
    private val requestCancelRelay: PublishRelay<Any> = PublishRelay.create()
    /**
     * Horizontal pages waiting to be merged; appended on the api thread and drained in
     * buildViewModel, always under a lock on this list itself.
     */
    internal val horizontalResponses = ArrayList<DefaultPaginatedGalroTroResponse<DiscoveryContentList>>()

    private var filters: Map<DiscoveryFilterType, DiscoveryFilter> = emptyMap()
    private var listResource: ListResource = ListResource()

    /**
     * singleOrError needs exactly one emission, which holds because syncTracking zips three
     * sources that each emit one collected list.
     */
    private val paginator = RxGalroTroPaginator(
        updates,
        rxSchedulerFactory.api(),
        rxSchedulerFactory.main(),
        { requestNextPage() },
        { responses: List<DefaultPaginatedGalroTroResponse<DiscoveryContentList>> ->
            Observable.fromCallable { buildViewModel(responses) }
                .flatMap { discoveryViewModel -> syncTracking(discoveryViewModel) }
                .singleOrError()
        },
    )

    init {
        // The map is stored before skip(1), so the initial filters are kept without a reload;
        // distinctUntilChanged only compares emissions after the skipped one.
        discoveryFilterController.updates.filters
            .doOnNext { map ->
                filters = map
            }
            .skip(1)
            .distinctUntilChanged()
            .subscribe { reload() }

        // Reloads on later auth changes, and only once content is already shown.
        authController.authUserUpdates()
            .skip(1)
            .filter { hasContent() }
            .subscribe { reload() }

        // Each debug toggle skips its current value; a reload happens only when no resource path
        // is set, so the default path is in use.
        Observable.merge(
            discoveryDebugController.observeTestModel().skip(1),
            discoveryDebugController.observeKitchenSink().skip(1),
            discoveryDebugController.observeFakedResponse().skip(1),
        )
            .filter { listResource.resourcePath.isNullOrEmpty() }
            .subscribe { reload() }
    }

    /**
     * If two filters share a query key, the one iterated later wins.
     */
    private fun getFilterParameters(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        filters.values.forEach { filter ->
            hashMap.putAll(filter.queryParameters)
        }
        return hashMap
    }

    /**
     * The first page is the configured resource; later pages extend the first vertical list that still has more data
     */
    private fun requestNextPage(): Single<DefaultPaginatedGalroTroResponse<DiscoveryContentList>> {
        // No responses yet means this is the first page after a reload.
        if (paginator.state.responses.isEmpty()) {
            return deviceInfoHandler.advertisingIdAndAndroidId().flatMap { (advertisingId, androidId) ->
                var resourcePath = listResource.resourcePath
                if (resourcePath.isNullOrEmpty()) {
                    resourcePath = "list"
                }
                val request = DiscoveryListRequest.Builder()
                    .setAdvertisingId(advertisingId)
                    .setAndroidId(androidId)
                    .setPath(resourcePath)
                    .setArguments(listResource.arguments!!.arguments)
                    .setFilterParameters(getFilterParameters())
                    .build()
                api.discoveryList(request)
            }
        }

        // Searches the tree already on screen; fails when every vertical list has page * perPage
        // >= total.
        val list = findVerticalListWithMore(updates.content.value?.rootList)
            ?: return Single.error(IllegalStateException("No vertical list with more content"))

        return deviceInfoHandler.advertisingIdAndAndroidId().flatMap { (advertisingId, androidId) ->
            val meta = list.meta
            val request = DiscoveryListRequest.Builder()
                .setAdvertisingId(advertisingId)
                .setAndroidId(androidId)
                .setFilterParameters(getFilterParameters())
                .setPath(list.data!!.url)
                .setPage(meta!!.page + 1L)
                .setVerticalPerPage(meta.perPage)
                .build()
            api.discoveryList(request)
        }
    }

    /**
     * Builds the view model from the vertical pages, merging in any horizontal pages loaded since the last build
     */
    private fun buildViewModel(responses: List<DefaultPaginatedGalroTroResponse<DiscoveryContentList>>): DiscoveryViewModel {
        // No first response, or one that is not a content list, yields an empty model.
        val rootList = responses.firstOrNull()?.data as? DiscoveryContentList ?: return DiscoveryViewModel()

        // The root list is mutated in place, so content merged by an earlier build is still
        // present when this loop runs again.
        responses.drop(1).forEach { response ->
            val page = response.data as DiscoveryContentList
            val pageContent = page.data!!.content!!
            // Looked up again for every page, because each merge replaces meta and may exhaust the
            // earlier match.
            val match = findVerticalListWithMore(rootList)
            // pages stay in the paginator state, so skip any that were already merged
            if (match != null && !match.data!!.content!!.containsAll(pageContent)) {
                // Copying the page's meta moves the page count forward, which the next
                // findVerticalListWithMore relies on.
                match.meta = page.meta
                match.data!!.content!!.addAll(pageContent)
            }
        }

        // Draining and clearing under one lock means a page added during the build is kept for the
        // next build, not lost.
        synchronized(horizontalResponses) {
            horizontalResponses.forEach { addResponse(rootList, it.data as DiscoveryContentList) }
            horizontalResponses.clear()
        }

        return DiscoveryViewModel(rootList = rootList, content = rootList.data!!.content!!)
    }

    // Re-emits the current result so that request state changes reach subscribers
    private fun publishResult() {
        // Rebuilds from the same responses; merged vertical pages are skipped by the containsAll
        // check, and queued horizontal pages are folded in.
        paginator.resultConverter.invoke(paginator.state.responses)
            .subscribe(paginator.paginatedHolder.content, paginator.paginatedHolder.errors)
    }

    override fun dismissPrompt(discoveryContentPrompt: DiscoveryContentPrompt) {
        removeContentLocally(discoveryContentPrompt.id)
    }

    override fun hasContent(): Boolean {
        // False before any model has been emitted or when the model has no content.
        return updates.content.hasValue() && updates.content.value!!.content.isNotEmpty()
    }

    override fun initialize(listResource: ListResource) {
        // Must be set before reload so the first-page request reads the new resource.
        this@DiscoveryControllerImpl.listResource = listResource
        paginator.reload()
    }

    override fun loadMore() {
        paginator.loadMore()
    }

    override fun loadMoreHorizontal(id: String, allOverride: Boolean) {
        // States move NONE to PENDING to IN_FLIGHT to COMPLETE, then to NO_MORE_DATA on the last
        // page, or to ERROR.
        val state = stateMap.getOrPut(id, { RequestState.NONE })
        when (state) {
            RequestState.PENDING,
            RequestState.IN_FLIGHT,
            RequestState.NO_MORE_DATA -> Unit // shortcut if one of these

            RequestState.NONE,
            RequestState.COMPLETE,
            RequestState.ERROR -> {
                // bail if we hit an error and not "all" override
                if (state == RequestState.ERROR && !allOverride) {
                    return
                }
                val rootContentList = updates.content.value?.rootList ?: return
                findHorizontalList(rootList = rootContentList, listId = id)?.also { list ->

                    val meta = list.meta!!
                    val data = list.data
                    // For example, page 3 with perPage 10 and total 30 gives 30 >= 30, so nothing
                    // is fetched.
                    if (meta.page * meta.perPage >= meta.total) {
                        // abort if we have no more to fetch
                        return
                    }

                    // Marked before the call, so a repeated call for the same id hits the shortcut
                    // branch.
                    stateMap[id] = RequestState.PENDING
                    publishResult()
                    // Unlike vertical paging, this request sends no device ids or filter
                    // parameters.
                    api.discoveryList(
                        DiscoveryListRequest.Builder()
                            .setPath(data!!.url)
                            .setPage(meta.page + 1L)
                            .setHorizontalPerPage(meta.perPage)
                            .build(),
                    )
                        .toObservable()
                        .doOnSubscribe {
                            stateMap[id] = RequestState.IN_FLIGHT
                            publishResult()
                        }
                        .takeUntil(requestCancelRelay)
                        .doOnNext { response ->
                            synchronized(horizontalResponses) { horizontalResponses.add(response) }
                        }
                        .doOnNext { publishResult() }
                        .doOnNext { response ->
                            stateMap[id] = RequestState.COMPLETE
                            publishResult()
                            // Uses the returned page's own meta; page 2 with perPage 10 and total
                            // 20 becomes NO_MORE_DATA.
                            val responseMeta = (response.data as DiscoveryContentList).meta!!
                            if (responseMeta.page * responseMeta.perPage >= responseMeta.total) {
                                stateMap[id] = RequestState.NO_MORE_DATA
                                publishResult()
                            }
                        }
                        .doOnError {
                            // After this, later calls for the id return early unless allOverride
                            // is passed.
                            stateMap[id] = RequestState.ERROR
                            publishResult()
                        }
                        .subscribeOn(rxSchedulerFactory.api())
                        // failures are recorded in the state map above
                        .subscribe({ }, { })
                }
            }
        }
    }

    /**
     * Takes the current model once and, if it has content, reapplies tracking flags and emits it
     * back.
     */
    override fun notifySyncFinished() {
        updates.content
            .take(1)
            .filter { it.content.isNotEmpty() }
            .takeUntil(requestCancelRelay)
            .flatMap { syncTracking(it) }
            .subscribe(updates.content)
    }

    override fun onClickPrompt(discoveryContentPrompt: DiscoveryContentPrompt) {
        removeContentLocally(discoveryContentPrompt.id)
    }

    override fun reload() {
        paginator.reload()
    }

    /**
     * Each id source is collected into one list, so zip emits once after all three finish. Flags
     * are set on the model's content in place, and the same model is returned.
     */
    private fun syncTracking(model: DiscoveryViewModel?): Observable<DiscoveryViewModel> {
        val trackedEventIds = trackedEvents.getTrackedEventIds()
            .map { it.toLong() }
            .toList()
            .toObservable()

        val trackedPerformerIds = trackedPerformers.getTrackedPerformerIds()
            .map { it.toLong() }
            .toList()
            .toObservable()

        // take(1) uses only the first snapshot of tracked venues.
        val trackedVenueIds = trackedVenues.trackingDatabase
            .getTrackedVenues()
            .take(1)
            .flatMap { Observable.fromIterable(it) }
            .map { it.id }
            .toList()
            .toObservable()

        return Observable.zip(
            trackedEventIds,
            trackedPerformerIds,
            trackedVenueIds,
        ) { eventIds, performerIds, venueIds ->
            Triple(eventIds, performerIds, venueIds)
        }.map { idsTriple ->
            DiscoveryUtils.setTrackingFlagForContent(
                model!!.content,
                idsTriple.first,
                idsTriple.second,
                idsTriple.third,
            )
            model
        }
    }

    /**
     * Emits a copy of the current model without prompts whose id equals promptId; a null promptId
     * matches prompts with a null id.
     */
    private fun removeContentLocally(promptId: String?) {
        // remove prompt from the list
        if (updates.content.value != null) {
            updates.content
                .take(1)
                .takeUntil(requestCancelRelay)
                .map {
                    // filter out the prompt so it doesn't show up anymore
                    it.copy(
                        content = it.content.filterNot { content ->
                            content is DiscoveryContentPrompt && content.id == promptId
                        },
                    )
                }
                .subscribe(updates.content)
        }
    }

    companion object {

        /**
         * Searches for a non-vertical list with the specified listId within the tree
         */
        @JvmStatic
        private fun findHorizontalList(rootList: DiscoveryContentList?, listId: String?): DiscoveryContentList? {
            rootList ?: return null

            // If we hit the correct list, skip any of the list def's children and just return it
            if (rootList.id == listId && rootList.styleType != DiscoveryContentStyleType.LIST_VERTICAL) {
                return rootList
            }

            // if the current list doesn't match, check our children
            rootList.data!!.content!!.forEach {
                // Depth-first in content order; the first matching list is returned.
                when (it) {
                    is DiscoveryContentList -> {
                        val match = findHorizontalList(it, listId)
                        if (null != match) {
                            return match
                        }
                    }

                    else -> Unit
                }
            }

            return null
        }

        /**
         * Searches for a list with the vertical list style and more data, within the tree
         */
        @JvmStatic
        private fun findVerticalListWithMore(rootList: DiscoveryContentList?): DiscoveryContentList? {
            rootList ?: return null

            // Worked out before the recursion below, so a nested vertical list with more data wins
            // over its parent, and an earlier sibling wins over a later one.
            val hasMoreData = rootList.meta!!.let { it.page * it.perPage < it.total }

            // Recursive check for any children with more data
            rootList.data!!.content!!.forEach {
                when (it) {
                    is DiscoveryContentList -> findVerticalListWithMore(it)
                    else -> null
                }?.let { match ->
                    return match
                }
            }

            if (rootList.styleType == DiscoveryContentStyleType.LIST_VERTICAL && hasMoreData) {
                return rootList
            }

            return null
        }

        /**
         * Inserts the content of childResponse into the list with the same id within the parent tree
         */
        @JvmStatic
        internal fun addResponse(parent: DiscoveryContentList, childResponse: DiscoveryContentList): Boolean {
            // Matches by id whatever the style and stops at the first match. When no list matches
            // it returns false, which buildViewModel ignores, so that page is dropped.
            if (parent.id == childResponse.id) {
                parent.meta = childResponse.meta
                parent.data!!.content!!.addAll(childResponse.data!!.content!!)
                return true
            }
            for (child in parent.data!!.content!!) {
                if (child is DiscoveryContentList && addResponse(child, childResponse)) {
                    return true
                }
            }
            return false
        }
    }
}

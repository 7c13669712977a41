/*
 * Drives one paged list and, recursively, a child controller for every nested content list found
 * in its responses, publishing the whole tree as a single model. The public methods mostly push
 * values into relays, and the init block wires those relays into one stream observed on
 * requestScheduler. In that stream a clear restarts everything, a reload fetches the root URL, and
 * each load-more request fetches the next URL and appends that page. Each emitted holder is
 * written back into an internal relay that the reload and paging stages read, and the children's
 * model relays are combined into the inners of the published model. Calls aimed at another list id
 * are forwarded depth-first through inners to the matching child controller.
 */
package com.galrotro.android.buzzfeed.api

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.buzzfeed.api.model.BuzzfeedStateDelegate
import com.galrotro.android.buzzfeed.api.model.ResponseHolder
import com.galrotro.android.buzzfeed.api.model.ResponseWithControllers
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.withLatestFrom
import java.io.IOException

/**
 * Every child controller shares this one's api, scheduler and delegates; only its id, rootUrl,
 * initial response and input are its own.
 */
public class BuzzfeedInternalControllerImpl<Response : BuzzfeedResponse, Input, State : Any>(
    initialResponse: Response?,
    override var id: String,
    public val rootUrl: String?,
    public val initialInput: Input,
    public val api: BuzzfeedApiWrapper<Response, Input>,
    public val requestScheduler: Scheduler,
    public val stateDelegate: BuzzfeedStateDelegate<Response, State>,
    public val urlDelegate: BuzzfeedUrlDelegate<Response, Input>,
    public val responseDelegate: BuzzfeedResponseDelegate<Response>
) : BuzzfeedInternalController<Response, Input, State> {
    /**
     * Fallback for a page with no nested lists: combineLatest over zero sources completes without
     * emitting, so defaultIfEmpty substitutes this list and the tree still emits.
     */
    private val emptyModelList: List<Nothing> = emptyList()
    /**
     * Holds the latest published tree; it has no value until the init pipeline first emits, so
     * every reader handles null.
     */
    internal val model: BehaviorRelay<BuzzfeedModel<Response, Input, State>> = BehaviorRelay.create()
    /**
     * Reset to initialInput by clear and reload; this is the input given to new child controllers
     * and to getHeadUrl.
     */
    private var currentInput: Input = initialInput
    /**
     * Each value restarts the whole pipeline, destroying the current children and starting again
     * from the initial holder.
     */
    private val clearRequests: PublishRelay<Input> = PublishRelay.create()
    /**
     * Each value fetches rootUrl afresh with the given input, replacing all earlier pages.
     */
    private val reloadRequests: PublishRelay<Input> = PublishRelay.create()
    /**
     * Only the first value seen after a settled, non-loading holder with a next URL starts a
     * fetch; values sent while a fetch is running have no subscriber and are dropped.
     */
    private val loadMoreRequests: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Ends the pipeline through takeUntil; the model relay keeps its last value.
     */
    private val destroy: PublishRelay<Unit> = PublishRelay.create()

    /**
     * A clear for this list resets the input and restarts the pipeline; any other id is searched
     * for among the inner models and is ignored when no model exists yet or no inner matches.
     */
    override fun clear(listId: String) {
        if (this.id == listId) {
            this.currentInput = this.initialInput
            this.clearRequests.accept(this.currentInput)
        } else {
            val models = this.model.value ?: return
            this.clear(listId, models.inners)
        }
    }

    /**
     * Stops this pipeline first, then destroys the controllers of the current inner models, each
     * of which stops its own pipeline and recurses into its own children.
     */
    override fun destroy() {
        this.destroy.accept(Unit)
        val models = this.model.value ?: return

        models.inners.forEach {
            it.topLevelController.destroy()
        }
    }

    /**
     * For this list, force is ignored: an empty page list means nothing has loaded, so a reload is
     * requested instead of a next page. Other ids go to the depth-first search, which does apply
     * force.
     */
    override fun loadMore(listId: String, force: Boolean) {
        val model = this.model.value
        if (this.id == listId) {
            // A null model counts as not needing a reload, so a load-more before the first
            // emission is simply pushed to loadMoreRequests.
            val needsReload = model?.topLevelResponses?.isEmpty() ?: false
            if (needsReload) {
                this.reloadRequests.accept(this.currentInput)
            } else {
                this.loadMoreRequests.accept(Unit)
            }
        } else if (model != null) {
            this.loadMore(listId = listId, force = force, model = model)
        }
    }

    /**
     * Does nothing before the first model exists.
     */
    override fun loadMoreVertically(force: Boolean) {
        val model = this.model.value
        if (model != null) {
            this.loadMoreNextVertical(this.currentInput, force, model)
        }
    }

    override fun reload(listId: String) {
        if (this.id == listId) {
            this.currentInput = this.initialInput
            this.reloadRequests.accept(this.currentInput)
        } else {
            val models = this.model.value ?: return
            this.reload(listId, models.inners)
        }
    }

    /**
     * Builds one child controller per BuzzfeedContentList in the response content, keyed by the
     * list's id; other content items get no controller. Each child starts its own pipeline in its
     * init as soon as it is created. With duplicate list ids, associateBy keeps the last
     * controller.
     */
    private fun withControllers(response: Response): ResponseWithControllers<Response, Input, State> {
        val responseData = response.data.data
        val controllers = responseData.content
            .asSequence()
            .filterIsInstance<BuzzfeedContentList>()
            .map { it to this.urlDelegate.getHeadUrl(this.currentInput, it) }
            .map {
                BuzzfeedInternalControllerImpl(
                    initialResponse = this.responseDelegate.generateInitialResponse(it.first),
                    id = it.first.id,
                    rootUrl = it.second,
                    initialInput = this.currentInput,
                    api = this.api,
                    requestScheduler = this.requestScheduler,
                    stateDelegate = this.stateDelegate,
                    urlDelegate = this.urlDelegate,
                    responseDelegate = this.responseDelegate
                )
            }.associateBy { it.id }

        return ResponseWithControllers(
            response = response,
            controllers = controllers
        )
    }

    /**
     * Depth-first search over inners for the controller with listId. It returns true once found,
     * even when neither force nor shouldAutoLoadMore allowed a load, so the search stops at the
     * first match.
     */
    private fun loadMore(listId: String, force: Boolean, model: BuzzfeedModel<Response, Input, State>): Boolean {
        model.inners.forEachIndexed { _, innerModel ->
            if (innerModel.topLevelController.id == listId) {
                if (
                    force ||
                    this.stateDelegate.shouldAutoLoadMore(innerModel.topLevelResponses, innerModel.state)
                ) {
                    innerModel.topLevelController.loadMore(listId, false)
                }

                return true
            }

            if (this.loadMore(listId, force, innerModel)) return true
        }

        return false
    }

    /**
     * Returns true when this model or one of its descendants still has a next page. Inner models
     * are tried first, in order, so the first descendant with a next page receives the load, and
     * outer levels are paged only once every inner list is exhausted. Example: a root with inners
     * A (no next URL) and B (next URL) loads B, returns true and leaves the root untouched.
     */
    private fun loadMoreNextVertical(
        input: Input,
        force: Boolean,
        model: BuzzfeedModel<Response, Input, State>
    ) : Boolean {
        // first() throws when topLevelResponses is empty, so this needs at least one page; if the
        // first page does not auto-paginate, neither this level nor its inners are paged.
        if (model.topLevelResponses.first().data.shouldAutoPaginate().not()) return false

        model.inners.forEach {
            if (this.loadMoreNextVertical(input, force, it)) return true
        }

        // A level that has a next URL returns true even when the load is skipped because force is
        // false and shouldAutoLoadMore declines.
        val nextUrl = this.urlDelegate.getNextUrl(model.topLevelResponses, input)
        return if (nextUrl != null) {
            if (
                force ||
                this.stateDelegate.shouldAutoLoadMore(model.topLevelResponses, model.state)
            ) {
                // Goes through the public loadMore with this level's own id, which requests a
                // reload instead if no pages are held.
                model.topLevelController.loadMore(model.topLevelController.id, false)
            }
            true
        } else {
            false
        }
    }

    /**
     * Same depth-first search as the private loadMore, returning true at the first inner
     * controller whose id matches.
     */
    private fun clear(listId: String, models: List<BuzzfeedModel<Response, Input, State>>): Boolean {
        models.forEachIndexed { _, model ->
            if (model.topLevelController.id == listId) {
                model.topLevelController.clear(listId)

                return true
            }
            if (this.clear(listId, model.inners)) return true
        }

        return false
    }

    /**
     * Prefers an emptied copy of the current first page and falls back to mockEmpty(rootUrl) when
     * no model exists yet, no page is held, or empty returns null.
     */
    private fun emptiedInitial(): Response {
        val emptyTemplate = this.model.value?.topLevelResponses?.firstOrNull()
        return when {
            emptyTemplate != null -> this.responseDelegate.empty(emptyTemplate)
                ?: this.responseDelegate.mockEmpty(this.rootUrl)
            else -> this.responseDelegate.mockEmpty(this.rootUrl)
        }
    }

    /**
     * Depth-first search; the matching child resets its own input and refetches its root URL.
     */
    private fun reload(listId: String, models: List<BuzzfeedModel<Response, Input, State>>): Boolean {
        models.forEachIndexed { _, model ->
            if (model.topLevelController.id == listId) {
                model.topLevelController.reload(listId)

                return true
            }

            if (this.reload(listId, model.inners)) return true
        }

        return false
    }

    init {
        // Latest holder produced by the pipeline. The paging stage listens to it and reload pairs
        // each request with it, so the pipeline feeds its own output back in.
        val responses = BehaviorRelay.create<ResponseHolder<Response, Input, State>>()

        // Used as the previous holder when a reload arrives before responses has a value; it
        // carries state none.
        val empty = ResponseHolder(
            input = initialInput,
            state = stateDelegate.none,
            responses = this.withControllers(emptiedInitial())
        )

        // Evaluated anew on each subscription, so every clear rebuilds the child controllers from
        // initialResponse, or from an emptied page when there is none.
        val initial: Observable<ResponseHolder<Response, Input, State>> = Observable.fromCallable {
            ResponseHolder(
                input = initialInput,
                state = stateDelegate.getInitialState(initialResponse, responses = emptyList()),
                // Without an initial response, an emptied response is used instead
                responses = initialResponse?.let(::withControllers) ?: this.withControllers(emptiedInitial())
            )
        }

        // startWith makes the first subscription behave like a clear, so the initial holder is
        // emitted without any request.
        this.clearRequests
            .startWith(this.currentInput)
            .observeOn(this.requestScheduler)
            .switchMap { _ ->
                responses.value?.responses?.forEach { it.controllers.values.forEach { controller -> controller.destroy() } }
                // The children of the holder that was current at the clear have just been
                // destroyed. This inner stream emits the initial holder and then one fetch per
                // reload request, and switchMap cancels an unfinished fetch when a newer reload
                // arrives.
                this.reloadRequests
                    .observeOn(this.requestScheduler)
                    .withLatestFrom(responses.startWith(empty))
                    .switchMap { (input, previousResponse) ->
                        Single.concat(
                            Single.just(
                                previousResponse.copy(
                                    state = this.stateDelegate.loading
                                )
                            ),
                            when (this@BuzzfeedInternalControllerImpl.rootUrl) {
                                // Without a root URL a reload cannot fetch, so an IOException is
                                // turned into the error-loading state on the previous holder.
                                null -> Single.error<ResponseHolder<Response, Input, State>>(IOException())
                                    .onErrorReturn {
                                        previousResponse.copy(
                                            state = this@BuzzfeedInternalControllerImpl.stateDelegate.getErrorLoading(it)
                                        )
                                    }

                                else -> this.api.getResponse(input = input, url = this.rootUrl)
                                    .map { response ->
                                        previousResponse
                                            .responses
                                            .onEach {
                                                // The previous pages' children are destroyed only
                                                // once the new response has arrived; on failure they
                                                // stay in place with the previous holder.
                                                it.controllers.values.forEach { controller ->
                                                    controller.destroy()
                                                }
                                            }

                                        // A reload replaces all pages with the single fetched one;
                                        // the state is noMoreNext when getNextUrl finds nothing
                                        // after it, and complete otherwise.
                                        ResponseHolder(
                                            input = input,
                                            state = when (this.urlDelegate.getNextUrl(listOf(response), input)) {
                                                null -> this.stateDelegate.noMoreNext
                                                else -> this.stateDelegate.complete
                                            },
                                            responses = this.withControllers(response)
                                        )
                                    }
                                    .onErrorReturn {
                                        // A failure keeps the previous pages and children and
                                        // changes only the state.
                                        previousResponse.copy(
                                            state = this.stateDelegate.getErrorLoading(it)
                                        )
                                    }
                            }
                        ).toObservable()
                    }
                    .startWith(initial)
            }
            .doOnNext { this.id = it.rootId }
            .switchMap { response ->
                // Waits for load-more requests and pages through the next URLs one at a time
                val onNewResponse = responses.observeOn(this.requestScheduler)

                // Loading holders are skipped, so a fetch in progress is not cancelled by its own
                // loading emission; the next settled holder restarts the wait for a load-more
                // request.
                onNewResponse
                    .filter { it.state != this.stateDelegate.loading }
                    .takeWhile { lastResponse ->
                        val nextUrl = this.urlDelegate.getNextUrl(lastResponse.responsesWithoutControllers, response.input)
                        // takeWhile ends paging for the current outer holder at the first settled
                        // holder without a non-empty next URL; only a new reload or clear emission
                        // starts it again.
                        nextUrl != null && nextUrl.isNotEmpty()
                    }
                    .switchMap { lastResponse ->
                        this.loadMoreRequests
                            .observeOn(this.requestScheduler)
                            .firstOrError()
                            .flatMapObservable {
                                // The non-null assertion relies on getNextUrl giving the same
                                // answer it gave in takeWhile for this same lastResponse.
                                val nextUrl = this.urlDelegate.getNextUrl(lastResponse.responsesWithoutControllers, response.input)!!
                                Observable.just(
                                    lastResponse.copy(
                                        state = this.stateDelegate.loading
                                    )
                                )
                                    .concatWith(
                                        this.api.getResponse(input = response.input, url = nextUrl)
                                            .map {
                                                // New pages are appended after the existing ones, so
                                                // pages stay in load order, and the state is decided
                                                // from all pages. Example: with two pages held, if
                                                // the next URL lookup after the third returns null,
                                                // the holder has three pages in state noMoreNext.
                                                val currentResponses = lastResponse.responses + this.withControllers(it)
                                                val allResponses = currentResponses.map { item -> item.response }
                                                ResponseHolder(
                                                    input = response.input,
                                                    state = when (this.urlDelegate.getNextUrl(allResponses, response.input)) {
                                                        null -> this.stateDelegate.noMoreNext
                                                        else -> this.stateDelegate.complete
                                                    },
                                                    responses = currentResponses
                                                )
                                            }
                                    )
                            }
                            .onErrorReturn {
                                // Covers a failed page fetch: already loaded pages are kept and
                                // only the state switches to error-loading-more.
                                lastResponse.copy(
                                    state = this.stateDelegate.getErrorLoadingMore(it)
                                )
                            }
                    }
                    .startWith(response)
            }
            .doOnNext {
                // Feeds every emitted holder, loading states included, back into responses for the
                // reload and paging stages.
                responses.accept(it)
            }
            .switchMap { holder ->
                holder.responses.map { entry ->
                    Observable.combineLatest(
                        entry.controllers.map { (_, controller) -> controller.model },
                        { it.asList().map { item -> item as BuzzfeedModel<Response, Input, State> }.toList() }
                    )
                        .defaultIfEmpty(this.emptyModelList)
                }
                    .let {
                        // Each page's children's models are combined into a list, and all the page
                        // lists are concatenated, so inners follow page order and then content
                        // order within a page. combineLatest waits until every child has emitted
                        // once, and any later child update re-emits the tree; switchMap drops the
                        // combination built for the previous holder.
                        Observable.combineLatest(it) { lists ->
                            lists.map { item -> item as List<BuzzfeedModel<Response, Input, State>> }.flatten()
                        }
                    }
                    .map {
                        // topLevelController is this controller, which lets the search methods and
                        // loadMoreNextVertical reach the controller of each level through the
                        // model tree.
                        BuzzfeedModel(
                            input = holder.input,
                            state = holder.state,
                            topLevelResponses = holder.responsesWithoutControllers,
                            topLevelController = this,
                            inners = it
                        )
                    }
            }
            .takeUntil(this.destroy)
            .subscribe(this.model)
    }
}

/*
 * Controls one node in a tree of paged content. It keeps this node's pages, creates a child
 * controller for every content list found in them, and publishes a combined BuzzfeedModel in
 * model. Clear, reload and load more requests arrive through relays, and one Rx chain built in
 * init turns them into ResponseHolder values. That chain feeds each holder back through
 * modelInLoop, so a finished page with a next URL waits for the next load more request, and it
 * merges the children's models into each emitted model. Calls for another id travel down the tree
 * by depth-first search, and destroy stops the chain and then the children.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedStateDelegate
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.ResponseHolder
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.ResponseWithControllers
import com.galrotro.domain.common.model.mytickets.HeadingType
import com.galrotro.domain.common.model.mytickets.Meta
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentList
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedList
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import io.reactivex.Observable
import io.reactivex.Scheduler

class BuzzfeedInternalControllerImpl<Input : Any, State : Any>(
  response: MyTicketsBuzzfeedResponse,
  override var id: String,
  val rootUrl: String,
  val initialInput: MyTicketsBuzzfeedInput,
  val api: BuzzfeedApiWrapper,
  val requestScheduler: Scheduler,
  val stateDelegate: BuzzfeedStateDelegate<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState, MyTicketsBuzzfeedResponse>,
  val urlDelegate: BuzzfeedUrlDelegate<MyTicketsBuzzfeedInput>,
  val responseDelegate: BuzzfeedResponseDelegate<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedState>,
  val carriedPages: List<String>
) : BuzzfeedInternalController<Input, State> {
  val emptyModelList: List<BuzzfeedModel<*, *>> = emptyList()
  /**
   * Latest combined model of this node and its children. It is a BehaviorRelay so the tree
   * searches below can read its current value, which is null until the chain first emits.
   */
  val model: BehaviorRelay<BuzzfeedModel<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> = BehaviorRelay.create()
  /**
   * Input of the latest emitted holder. Clear and reload reset it to initialInput before they send
   * a request.
   */
  var currentInput: MyTicketsBuzzfeedInput = initialInput
  /**
   * Each value restarts the chain from an empty page and drops the current pages. The chain
   * ignores the value itself.
   */
  val clearRequests: PublishRelay<MyTicketsBuzzfeedInput> = PublishRelay.create()
  /**
   * Each pair fetches the root page again. A newer reload cancels a pending one through switchMap.
   */
  val reloadRequests: PublishRelay<Pair<MyTicketsBuzzfeedInput, RequestType>> = PublishRelay.create()
  /**
   * Has an effect only while a finished page with a next URL is waiting. A PublishRelay with no
   * observer drops the value.
   */
  val loadMoreRequests: PublishRelay<Unit> = PublishRelay.create()
  /**
   * Ends the whole chain through takeUntil.
   */
  val destroy = PublishRelay.create<Unit>()

  init {
    // Holds the last holder the chain emitted and feeds it back to the next-page stage. This
    // closes a loop between the later doOnNext and the filter below.
    val modelInLoop: BehaviorRelay<ResponseHolder<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> = BehaviorRelay.create()

    // Built once here, while model has no value, so emptiedInitial returns emptyRoot(rootUrl) and
    // this holder carries no child controllers.
    val emptyHolder = ResponseHolder(initialInput, stateDelegate.none, listOf(withControllers(emptiedInitial())))

    // The page handed to this controller is its first page
    val initialResponse = Observable.fromCallable {
      // A null next URL marks the handed page as the last one (noMoreNext); otherwise the state is
      // complete.
      val nextUrl = urlDelegate.getNextUrl(listOf(response), initialInput)
      ResponseHolder(
        initialInput,
        if (nextUrl == null) stateDelegate.noMoreNext else stateDelegate.complete,
        listOf(withControllers(response))
      )
    }

    // startWith runs the chain once at subscription, without waiting for a clear request.
    clearRequests
      .startWith(currentInput)
      .observeOn(requestScheduler)
      .switchMap { _ ->
        // A clear drops the current pages, so their child controllers are destroyed
        modelInLoop.value?.responses?.forEach { page -> page.carriedControllers.values.forEach { (it as BuzzfeedInternalControllerImpl<*, *>).destroy() } }
        // Only the very first start uses the handed page, a cleared controller starts out empty
        val start = if (modelInLoop.value == null) initialResponse else Observable.just(emptyHolder)

        // After the start holder, each reload first emits a loading copy of the current holder,
        // then the fetched page. On failure it emits the current holder in ErrorReloading state,
        // so earlier pages stay visible.
        start.concatWith(
          reloadRequests.switchMap { (input, requestType) ->
            val current = modelInLoop.value ?: emptyHolder

            // A reload always fetches from rootUrl, and the result replaces every page with the
            // single fetched one.
            api.getResponse(input, rootUrl, requestType)
              .map { reloadedResponse ->
                val nextUrl = urlDelegate.getNextUrl(listOf(reloadedResponse), input)
                ResponseHolder(
                  input,
                  if (nextUrl == null) stateDelegate.noMoreNext else stateDelegate.complete,
                  listOf(withControllers(reloadedResponse))
                )
              }
              .toObservable()
              .startWith(current.copy(state = stateDelegate.loading))
              .onErrorReturn {
                @Suppress("UNCHECKED_CAST")
                ReloadErrorMapper(current, this, 0).apply(it) as ResponseHolder<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
              }
          }
        )
      }
      .doOnNext { holder -> currentInput = holder.input }
      .switchMap { holder ->
        val hasNextUrl = NextUrlOrLoadMore(this, holder.input, 0)
        val loadNextPage = NextUrlOrLoadMore(this, holder.input, 1)

        // Every finished page that links to a next one waits for the next load more request
        modelInLoop
          .filter { it.state != stateDelegate.loading && hasNextUrl(it) as Boolean }
          .switchMap {
            @Suppress("UNCHECKED_CAST")
            loadNextPage(it) as Observable<ResponseHolder<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>
          }
          .startWith(holder)
      }
      .doOnNext(modelInLoop)
      .switchMap { holder ->
        // The models of the inner controllers of all pages, combined into one list
        val pageInners = holder.responses.map { page ->
          val innerModels = page.carriedControllers.values.map { (it as BuzzfeedInternalControllerImpl<*, *>).model }
          // A page without content lists still emits an empty list. combineLatest over no sources
          // completes without emitting, which would leave the model without a value.
          if (innerModels.isEmpty()) {
            Observable.just(emptyList<BuzzfeedModel<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>())
          } else {
            // combineLatest emits only after every child controller has emitted a model, and again
            // whenever any of them changes.
            Observable.combineLatest(innerModels, ListCombiner<BuzzfeedModel<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>())
          }
        }
        val inners = if (pageInners.isEmpty()) {
          Observable.just(emptyList<BuzzfeedModel<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>())
        } else {
          // Joins the per-page lists in page order, e.g. pages giving [a, b] and [c] become [a, b,
          // c].
          Observable.combineLatest(pageInners, FlattenCombiner<BuzzfeedModel<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>())
        }
        // classId 0 makes the mapper build a BuzzfeedModel from this holder and the child models.
        val modelMapper = HolderModelMapper(holder, this, 0)

        inners.map {
          @Suppress("UNCHECKED_CAST")
          modelMapper(it) as BuzzfeedModel<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
        }
      }
      .takeUntil(destroy).subscribe(model)
  }

  /**
   * When the id matches, clears this node. Otherwise it clears the first descendant with that id,
   * found depth-first. An unknown id, or a node with no model yet, does nothing.
   */
  override fun clear(childId: String) {
    if (id == childId) {
      currentInput = initialInput
      clearRequests.accept(currentInput)
    } else {
      this.model.value?.let { model ->
        clear(childId, model.inners)
      }
    }
  }

  /**
   * Works like clear. It also resets currentInput, so a reload always uses the input this
   * controller was built with.
   */
  override fun reload(childId: String, requestType: RequestType) {
    if (id == childId) {
      currentInput = initialInput
      reloadRequests.accept(currentInput to requestType)
    } else {
      this.model.value?.let { model ->
        reload(childId, model.inners, requestType)
      }
    }
  }

  /**
   * With no model yet, the request goes to loadMoreRequests, where it is dropped unless a page is
   * already waiting.
   */
  override fun loadMore(childId: String, ignoreStateCheck: Boolean, requestType: RequestType.ApplicationDriven) {
    val model = this.model.value
    if (id == childId) {
      // Nothing was loaded yet, the only way out is to reload
      if (model?.topLevelResponses?.isEmpty() == true) {
        reloadRequests.accept(currentInput to requestType)
      } else {
        loadMoreRequests.accept(Unit)
      }
    } else {
      // ignoreStateCheck matters only on the way down to a descendant.
      model?.let { loadMore(childId, ignoreStateCheck, it, requestType) }
    }
  }

  /**
   * Searches the children depth-first for childId and returns true once found, whether or not the
   * state check let the load more through. On the found child the id matches, so the false flag
   * passed to it is not used.
   */
  fun loadMore(
    childId: String,
    ignoreStateCheck: Boolean,
    model: BuzzfeedModel<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
    requestType: RequestType.ApplicationDriven
  ): Boolean {
    for (child in model.inners) {
      val childController = child.topLevelController as BuzzfeedInternalControllerImpl<*, *>

      // This is the node we are looking for
      if (childController.id == childId) {
        if (ignoreStateCheck || stateDelegate.shouldAutoLoadMore(child.topLevelResponses, child.state)) {
          childController.loadMore(childId, false, requestType)
        }

        // Stop recursion as we already found the loadMore caller
        return true
      } else {
        // If we didn't find target in this subtree, keep recursing...
        if (loadMore(childId, ignoreStateCheck, child, requestType)) {
          // Stop recursion as we already found and triggered the loadMore caller
          return true
        }
      }
    }

    // Continue to search for caller in the parent tree...
    return false
  }

  /**
   * Finds the first vertical that can still grow, which may trigger a load more on it. Returns
   * true once this node or a child is unfinished. Returns false when this node does not auto
   * paginate, or when neither its children nor its own next URL leave more to load. Needs at least
   * one top-level response, since first() throws on an empty list.
   */
  fun loadMoreNextVertical(
    input: MyTicketsBuzzfeedInput,
    model: BuzzfeedModel<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
    requestType: RequestType.ApplicationDriven
  ): Boolean {
    val responses = model.topLevelResponses

    if (responses.first().data.shouldAutoPaginate()) {
      // Step 1: check if there is an entity to go deeper for
      var processed = false
      model.inners.forEach { child ->
        // Stop asking once a child took the load more
        if (!processed) {
          processed = loadMoreNextVertical(input, child, requestType)
        }
      }

      if (!processed) {
        // we did not find an entity to go next to
        if (urlDelegate.getNextUrl(responses, input) == null) {
          // we did not find any child nor is there a possibility of loading more
          // so mark the vertical as done!
          return false
        }

        // There is no child in this vertical
        // But the state says that we should auto load more
        if (stateDelegate.shouldAutoLoadMore(responses, model.state)) {
          // The load more goes to this node's own controller through its matching-id branch.
          val topLevelController = model.topLevelController as BuzzfeedInternalControllerImpl<*, *>
          topLevelController.loadMore(topLevelController.id, false, requestType)
        }
      }

      // We have found that this vertical is unfinished
      return true
    } else {
      return false
    }
  }

  /**
   * Emits destroy first, so this chain stops before the children, which are reached through the
   * last emitted model.
   */
  fun destroy() {
    destroy.accept(Unit)

    this.model.value?.let { model ->
      model.inners.forEach { child ->
        (child.topLevelController as BuzzfeedInternalControllerImpl<*, *>).destroy()
      }
    }
  }

  /**
   * Returns the first page with its content emptied and its other fields kept. Returns
   * emptyRoot(rootUrl) when no model or page exists yet.
   */
  fun emptiedInitial(): MyTicketsBuzzfeedResponse {
    val model = this.model.value

    return model
      ?.topLevelResponses
      ?.firstOrNull()
      ?.let { withContent(it, emptyList()) }
      ?: emptyRoot(rootUrl)
  }

  /**
   * Creates one child controller per content list in the page, keyed by the list's id. A list
   * whose id is already in carriedControllers reuses that controller. Each new child shares this
   * controller's rootUrl, initialInput, api, scheduler and delegates. If two lists share an id,
   * associateBy keeps only the last controller.
   */
  fun withControllers(
    response: MyTicketsBuzzfeedResponse,
    carriedControllers: Map<String, BuzzfeedInternalController<*, *>> = emptyMap()
  ): ResponseWithControllers<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
    return ResponseWithControllers(
      response = response,
      carriedControllers = response.data.data.content
        .asSequence()
        .filter { item -> ContentListFilter(item) }
        .map { MyTicketsBuzzfeedResponse(it as MyTicketsBuzzfeedContentList) }
        .map { vertical ->
          // Controllers carried over are kept, every other vertical gets a new one
          carriedControllers[vertical.data.id] ?: BuzzfeedInternalControllerImpl<Input, State>(
            vertical,
            vertical.data.id,
            rootUrl,
            initialInput,
            api,
            requestScheduler,
            stateDelegate,
            urlDelegate,
            responseDelegate,
            carriedPages
          )
        }
        .associateBy { (it as BuzzfeedInternalControllerImpl<*, *>).id }
    )
  }

  companion object {
    /** A page with no content whose url is rootUrl, as a root controller starts from. */
    fun emptyRoot(rootUrl: String): MyTicketsBuzzfeedResponse =
      MyTicketsBuzzfeedResponse(
        MyTicketsBuzzfeedContentList(
          "",
          MyTicketsBuzzfeedList(emptyList(), MyTicketsBuzzfeedList.DisplayInfo()),
          HeadingType.PAST_EVENTS,
          Meta(headUrl = rootUrl),
          null
        )
      )

    /**
     * Searches depth-first, stops at the first match, and returns whether a match was found.
     */
    fun clear(childId: String, children: List<BuzzfeedModel<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>): Boolean {
      children.forEach { innerChild ->
        val innerController = innerChild.topLevelController as BuzzfeedInternalControllerImpl<*, *>

        if (innerController.id == childId) {
          innerController.clear(childId)
          return true
        }
        if (clear(childId, innerChild.inners)) {
          return true
        }
      }
      return false
    }

    /**
     * Same search as clear, but calls reload on the match.
     */
    fun reload(
      childId: String,
      children: List<BuzzfeedModel<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>,
      requestType: RequestType
    ): Boolean {
      children.forEach { innerChild ->
        val innerController = innerChild.topLevelController as BuzzfeedInternalControllerImpl<*, *>

        if (innerController.id == childId) {
          innerController.reload(childId, requestType)
          return true
        }
        if (reload(childId, innerChild.inners, requestType)) {
          return true
        }
      }
      return false
    }

    /**
     * Replaces only the innermost content list and copies every other field of the response
     * unchanged.
     */
    fun withContent(response: MyTicketsBuzzfeedResponse, items: List<MyTicketsBuzzfeedContent>) =
      response.copy(data = response.data.copy(data = response.data.data.copy(content = items)))
  }
}

/*
 * Loads pages one at a time and publishes the converted result of all pages so far through
 * PaginatedHolder's relays. The public calls only push an Action onto a relay, and the
 * subscription set up in init runs the actions in the order they arrive. disposable marks a load
 * in flight: it stays non-null until that load terminates, which blocks further loads. responses
 * grows by one on each successful page, so its size gives the next page number.
 */
package com.galrotro.android.rx.paginator

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.Paginator
import com.galrotro.android.rx.RxUtils
import com.galrotro.api.model.request.RequestState
import com.galrotro.api.model.response.GalroTroResponse
import com.galrotro.api.model.response.meta.PaginatedMeta
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * RxJava 2 counterpart of [RxGalroTroPaginator]. The generator gets the number of the next page
 * (1-based) and returns null when there is nothing more to load; the converter gets every page
 * loaded so far.
 */
class RxGalroTroPaginator2<ResponseType : GalroTroResponse<out PaginatedMeta>, ResultType : Any>(
    internal val paginatedHolder: PaginatedHolder<ResultType>,
    private val subscribe: Scheduler,
    private val observe: Scheduler,
    internal val observableGenerator: (Int) -> Single<ResponseType>?,
    internal val resultConverter: (List<ResponseType>) -> Single<ResultType>,
) : Paginator {

    /**
     * Every page loaded so far, in order. Its size + 1 is the next page number, e.g. with two
     * pages loaded, page 3 is asked for next.
     */
    internal val responses = ArrayList<ResponseType>()
    private val actionRelay = PublishRelay.create<RxGalroTroPaginator.Action>()
    internal var disposable: Disposable? = null

    init {
        actionRelay
            // Load-more requests are dropped while a page is still loading
            .filter {
                it != RxGalroTroPaginator.Action.LOAD_MORE || disposable == null || disposable!!.isDisposed
            }
            .subscribe { action ->
                when (action) {
                    RxGalroTroPaginator.Action.CLEAR -> internalClear(true)
                    RxGalroTroPaginator.Action.RELOAD -> {
                        internalClear(false)
                        internalLoadMore()
                    }
                    RxGalroTroPaginator.Action.LOAD_MORE -> internalLoadMore()
                }
            }
    }

    /**
     * With usePendingState true (CLEAR), the converter's empty-list result and NONE are also
     * pushed. RELOAD passes false because a new load follows at once.
     */
    internal fun internalClear(usePendingState: Boolean) {
        RxUtils.safeDispose(disposable)
        disposable = null
        responses.clear()

        // An empty result is re-emitted only if content was already emitted.
        if (usePendingState && paginatedHolder.content.hasValue()) {
            resultConverter(emptyList())
                .observeOn(observe)
                .subscribe({
                    paginatedHolder.content.accept(it)
                    paginatedHolder.state.accept(RequestState.NONE)
                }, paginatedHolder.errors)
        }
    }

    internal fun internalLoadMore() {
        if (disposable == null || disposable!!.isDisposed) {
            // A null Single means there are no more pages; nothing is subscribed.
            disposable = observableGenerator(responses.size + 1)
                ?.subscribeOn(subscribe)
                ?.observeOn(observe)
                ?.doOnSubscribe {
                    paginatedHolder.state.accept(RequestState.PENDING)
                    paginatedHolder.state.accept(RequestState.IN_FLIGHT)
                }
                ?.flatMap { response ->
                    responses.add(response)
                    // The converter always gets the whole list, so the result covers every page,
                    // not just the new one.
                    resultConverter(responses)
                }
                ?.doAfterTerminate { disposable = null }
                ?.subscribe({ result ->
                    paginatedHolder.content.accept(result)
                    paginatedHolder.state.accept(RequestState.COMPLETE)
                    // Calls the generator again only to check whether another page exists. The
                    // returned Single is not subscribed, so on the last page COMPLETE is followed
                    // by NO_MORE_DATA.
                    if (observableGenerator(responses.size + 1) == null) {
                        paginatedHolder.state.accept(RequestState.NO_MORE_DATA)
                    }
                }, { error ->
                    paginatedHolder.errors.accept(error)
                    // On failure the page is not added, so the next loadMore asks for the same
                    // page number again.
                    paginatedHolder.state.accept(RequestState.NONE)
                })
        }
    }

    override fun loadMore() {
        actionRelay.accept(RxGalroTroPaginator.Action.LOAD_MORE)
    }

    override fun reload() {
        actionRelay.accept(RxGalroTroPaginator.Action.RELOAD)
    }

    /**
     * True once at least one page has loaded. CLEAR and RELOAD empty it again.
     */
    override fun hasContent(): Boolean = responses.isNotEmpty()

    fun clear() {
        actionRelay.accept(RxGalroTroPaginator.Action.CLEAR)
    }

    class PaginatedHolder<ResultType : Any> {
        val content: BehaviorRelay<ResultType> = BehaviorRelay.create()

        /**
         * Starts at NONE, so a new subscriber always gets a state.
         */
        val state: BehaviorRelay<RequestState> = BehaviorRelay.createDefault(RequestState.NONE)
        val errors: PublishRelay<Throwable> = PublishRelay.create()
    }
}

/*
 * Loads pages on demand and publishes the converted result, the request state and errors through
 * the relays in a PaginatedHolder. Public calls only push actions into a relay, and a single
 * subscriber handles them in order. Each load asks observableGenerator for the next request, given
 * the responses so far and the current content; a null request means there are no further pages.
 * Each received response is appended, and the whole list goes to resultConverter, so the content
 * reflects every page loaded.
 */
package com.galrotro.android.rx.paginator

import android.os.Parcelable
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.contract.Paginator
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.observer.EmptySubscriber
import com.galrotro.api.model.request.RequestState
import com.galrotro.api.model.response.GalroTroResponse
import com.galrotro.api.model.response.meta.PaginatedMeta
import kotlinx.parcelize.Parcelize
import rx.Scheduler
import rx.Single
import rx.Subscription
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2

@Deprecated("Use PaginatedPresenter instead, still rx based, but cleaner and designed specifically for our need without transforms")
@Suppress("KDocMissingDocumentation")
public class RxGalroTroPaginator<ResponseType : GalroTroResponse<out PaginatedMeta>, ResultType>
constructor(
    internal val paginatedHolder: PaginatedHolder<ResultType>,
    private val subscribe: Scheduler,
    private val observe: Scheduler,
    internal val observableGenerator: Func2<List<ResponseType>, ResultType?, Single<ResponseType>?>,
    internal val resultConverter: Func1<List<ResponseType>, Single<ResultType>>,
) : Paginator {

    /**
     * Responses of all pages loaded so far, in arrival order; emptied by both CLEAR and RELOAD.
     */
    internal val state: PaginatedState<ResponseType> = PaginatedState(ArrayList())
    private val actionRelay = PublishRelay.create<Action>()
    /**
     * The active load, or null when idle; it also serves as the in-flight flag that the action
     * filter reads.
     */
    internal var subscription: Subscription? = null

    init {
        actionRelay
            // Load-more requests are dropped while a page is still loading
            .filter {
                // CLEAR and RELOAD always pass; RELOAD cancels a running load in internalClear
                // before starting a new one.
                it != Action.LOAD_MORE ||
                    (subscription == null || subscription!!.isUnsubscribed())
            }
            .onBackpressureBuffer()
            .subscribe { action ->
                when (action) {
                    Action.CLEAR -> internalClear(true)
                    Action.RELOAD -> {
                        internalClear(false)
                        internalLoadMore()
                    }
                    Action.LOAD_MORE -> internalLoadMore()
                }
            }
    }

    /**
     * Cancels any running load and drops the stored responses. When usePendingState is true and
     * content was already emitted, an empty list is converted and published with state NONE.
     * RELOAD passes false, so the old content stays until the new first page arrives.
     */
    internal fun internalClear(usePendingState: Boolean) {
        RxUtils.safeUnsubscribe(subscription)
        subscription = null
        state.responses.clear()

        if (usePendingState && paginatedHolder.content.hasValue()) {
            resultConverter.call(emptyList())
                .observeOn(observe)
                .doOnSuccess(paginatedHolder.content)
                .subscribe(Action1 { paginatedHolder.state.call(RequestState.NONE) }, paginatedHolder.errors)
        }
    }

    internal fun internalLoadMore() {

        // Only one load runs at a time. If the generator returns null, the safe calls leave
        // subscription null and nothing is emitted.
        if (subscription == null || subscription!!.isUnsubscribed()) {
            subscription = observableGenerator
                .call(state.responses, paginatedHolder.content.value)
                ?.subscribeOn(subscribe)
                ?.observeOn(observe)
                ?.doOnSubscribe(Action0 {
                    // Both states are emitted back to back on subscribe, so a BehaviorRelay
                    // observer joining later sees only IN_FLIGHT.
                    paginatedHolder.state.call(RequestState.PENDING)
                    paginatedHolder.state.call(RequestState.IN_FLIGHT)
                })
                ?.map { response ->
                    state.responses.add(response)
                    state.responses
                }
                ?.flatMap { resultConverter.call(it) }
                ?.doOnSuccess(paginatedHolder.content)
                ?.doOnSuccess(Action1 {
                    paginatedHolder.state.call(RequestState.COMPLETE)
                    // Probes the generator again with the updated responses; a null next request
                    // makes NO_MORE_DATA follow COMPLETE.
                    if (observableGenerator.call(state.responses, paginatedHolder.content.value) == null) {
                        paginatedHolder.state.call(RequestState.NO_MORE_DATA)
                    }
                })
                ?.doOnError(paginatedHolder.errors)
                ?.doOnError { paginatedHolder.state.call(RequestState.NONE) }
                ?.doAfterTerminate(Action0 { subscription = null })
                ?.subscribe(EmptySubscriber())
        }
    }

    override fun loadMore() {
        actionRelay.call(Action.LOAD_MORE)
    }

    override fun reload() {
        actionRelay.call(Action.RELOAD)
    }

    /**
     * True once at least one page response is stored, whatever the converter produced.
     */
    override fun hasContent(): Boolean {
        return !state.responses.isEmpty()
    }

    public fun clear() {
        actionRelay.call(Action.CLEAR)
    }

    enum class Action {
        CLEAR,
        LOAD_MORE,
        RELOAD,
    }

    /**
     * content replays the latest result, state starts at NONE and replays the latest state, and
     * errors forwards each failure without replay.
     */
    class PaginatedHolder<ResultType> {
        val content = BehaviorRelay.create<ResultType>()
        val state = BehaviorRelay.create<RequestState>(RequestState.NONE)
        val errors = PublishRelay.create<Throwable>()
    }

    @Parcelize
    class PaginatedState<ResponseType : Parcelable>(val responses: MutableList<ResponseType>) : Parcelable
}

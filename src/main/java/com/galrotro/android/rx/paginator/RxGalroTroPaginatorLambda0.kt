/*
 * Routes each paginator step through one function, with id choosing the step. The steps are
 * filtering and dispatching actions, gathering response pages, converting them, and reporting
 * request state and content to the holder. Every step shares the paginator's state.responses list
 * and paginatedHolder.
 */
package com.galrotro.android.rx.paginator

import com.galrotro.api.model.request.RequestState
import com.galrotro.api.model.response.GalroTroResponse
import com.galrotro.api.model.response.meta.PaginatedMeta

class RxGalroTroPaginatorLambda0(private val paginator: RxGalroTroPaginator<GalroTroResponse<out PaginatedMeta>, Any?>, private val id: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (id) {
            // Returns true unless the input is LOAD_MORE while a subscription is still subscribed,
            // so a second load is dropped while one is running. A null subscription counts as
            // idle.
            0 -> return (input as RxGalroTroPaginator.Action != RxGalroTroPaginator.Action.LOAD_MORE || (paginator.subscription?.isUnsubscribed ?: true))
            1 -> when (input as RxGalroTroPaginator.Action) {
                RxGalroTroPaginator.Action.LOAD_MORE -> paginator.internalLoadMore()
                RxGalroTroPaginator.Action.CLEAR -> paginator.internalClear(true)
                // The clear runs first, so the load that follows starts from an empty response
                // list.
                RxGalroTroPaginator.Action.RELOAD -> {
                    paginator.internalClear(false)
                    paginator.internalLoadMore()
                }
            }
            2 -> {
                val response = input as GalroTroResponse<out PaginatedMeta>
                val state = paginator.state
                // Appends to the shared list and returns that same list, so after pages A and B
                // each emission holds [A, B].
                state.responses.add(response)
                return state.responses
            }
            3 -> return paginator.resultConverter.call(input as List<GalroTroResponse<out PaginatedMeta>>)
            4 -> {
                paginator.paginatedHolder.state.call(RequestState.COMPLETE)
                // A null next request means no further page can be built, so COMPLETE is followed
                // by NO_MORE_DATA.
                val nextRequest = paginator.observableGenerator.call(paginator.state.responses,
                        paginator.paginatedHolder.content.value)
                if (nextRequest == null) {
                    paginator.paginatedHolder.state.call(RequestState.NO_MORE_DATA)
                }
            }
            5 -> {
                paginator.paginatedHolder.state.call(RequestState.ERROR)
            }
            6 -> paginator.paginatedHolder.content.call(input)
            7 -> paginator.paginatedHolder.state.call(RequestState.NONE)
            else -> {
                paginator.paginatedHolder.state.call(RequestState.PENDING)
                paginator.paginatedHolder.state.call(RequestState.IN_FLIGHT)
            }
        }
        // Ids 0, 2 and 3 return their own values; every other id ends here with Unit.
        return Unit
    }
}

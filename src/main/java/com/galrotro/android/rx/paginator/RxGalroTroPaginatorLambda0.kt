package com.galrotro.android.rx.paginator

import com.galrotro.api.model.request.RequestState
import com.galrotro.api.model.response.GalroTroResponse
import io.reactivex.SingleSource

/**
 * Runs one paginator step chosen by id. A branch either returns its own value or falls through to
 * return Unit.
 */
class RxGalroTroPaginatorLambda0(private val paginator: RxGalroTroPaginator, private val id: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (id) {
            // Filter: a LOAD_MORE passes only when no load is running (disposable null or
            // disposed). Every other action always passes.
            0 -> return (input as RxGalroTroPaginator.Action != RxGalroTroPaginator.Action.LOAD_MORE || (paginator.disposable?.isDisposed ?: true))
            1 -> when (input as RxGalroTroPaginator.Action) {
                RxGalroTroPaginator.Action.LOAD_MORE -> paginator.internalLoadMore()
                RxGalroTroPaginator.Action.CLEAR -> paginator.internalClear(true)
                // The clear runs before the load, so the load starts from the cleared state.
                RxGalroTroPaginator.Action.CLEAR_AND_LOAD_MORE -> {
                    paginator.internalClear(false)
                    paginator.internalLoadMore()
                }
            }
            2 -> {
                val response = input as GalroTroResponse
                val state = paginator.state
                // Appends the page and returns the whole list, so the next step converts every
                // page loaded so far.
                state.responses.add(response)
                return state.responses
            }
            3 -> return paginator.resultConverter.invoke(input as List<Nothing>) as SingleSource<*>
            4 -> {
                // COMPLETE is pushed first. A null next request then replaces it with
                // NO_MORE_DATA.
                paginator.paginatedHolder.state.accept(RequestState.COMPLETE)
                val nextRequest = paginator.observableGenerator.invoke(paginator.state.responses,
                        paginator.paginatedHolder.content.value.get())
                if (nextRequest == null) {
                    paginator.paginatedHolder.state.accept(RequestState.NO_MORE_DATA)
                }
            }
            5 -> {
                paginator.paginatedHolder.state.accept(RequestState.ERROR)
            }
            6 -> paginator.paginatedHolder.content.accept(input)
            7 -> paginator.paginatedHolder.state.accept(RequestState.NONE)
            else -> {
                // Observers see PENDING and then IN_FLIGHT, always in that order.
                paginator.paginatedHolder.state.accept(RequestState.PENDING)
                paginator.paginatedHolder.state.accept(RequestState.IN_FLIGHT)
            }
        }
        return Unit
    }
}

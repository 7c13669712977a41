/*
 * Works on the holder fed back from the controller's loop, in one of two ways chosen by classId.
 * With 0, it answers whether the holder's pages lead to a non-empty next URL for input. With any
 * other value, it returns an Observable that waits for the first load more request on
 * requestScheduler, then runs LoadMoreStep to fetch and append the next page. A failure becomes
 * the holder in ErrorLoadingMore state, so the earlier pages remain.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.ResponseHolder
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import io.reactivex.Observable
import kotlin.jvm.functions.Function1

class NextUrlOrLoadMore(
  private val impl: BuzzfeedInternalControllerImpl<*, *>,
  private val input: MyTicketsBuzzfeedInput,
  private val classId: Byte
) : Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any {
    @Suppress("UNCHECKED_CAST")
    val holder = value as ResponseHolder<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
    when (classId.toInt()) {
      0 -> {
        val nextUrl = impl.urlDelegate.getNextUrl(holder.responsesWithoutControllers, input)
        return !(nextUrl == null || nextUrl.isEmpty())
      }
      else -> {
        val loadMoreStep = LoadMoreStep(impl, input, holder)
        val errorMapper = HolderModelMapper(holder, impl, 1)
        // firstOrError takes one request per wait. The controller's switchMap sets up a new wait
        // when the next finished holder with a next URL arrives.
        return impl.loadMoreRequests
          .observeOn(impl.requestScheduler)
          .firstOrError()
          .flatMapObservable {
            @Suppress("UNCHECKED_CAST")
            loadMoreStep(it) as Observable<ResponseHolder<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>
          }
          .onErrorReturn {
            @Suppress("UNCHECKED_CAST")
            errorMapper(it) as ResponseHolder<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
          }
      }
    }
  }
}

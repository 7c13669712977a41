/*
 * Fetches and appends the next page of a holder, in a mode chosen by which constructor built it.
 * The (impl, input, holder) order gives classId 0, and the (impl, holder, input) order gives
 * classId 1. Mode 0 emits the holder in loading state, then requests the next URL and maps the
 * response through a mode 1 instance. Mode 1 puts the new page, with fresh child controllers,
 * after the existing pages and recomputes the state over all of them.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.ResponseHolder
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import io.reactivex.Observable
import kotlin.jvm.functions.Function1

class LoadMoreStep : Function1<Any?, Any?> {
  private val classId: Byte

  private lateinit var impl: BuzzfeedInternalControllerImpl<*, *>
  private lateinit var holder: ResponseHolder<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
  private lateinit var input: MyTicketsBuzzfeedInput

  constructor(
    impl: BuzzfeedInternalControllerImpl<*, *>,
    input: MyTicketsBuzzfeedInput,
    holder: ResponseHolder<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
  ) {
    this.classId = 0
    this.impl = impl
    this.input = input
    this.holder = holder
  }

  constructor(
    impl: BuzzfeedInternalControllerImpl<*, *>,
    holder: ResponseHolder<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
    input: MyTicketsBuzzfeedInput
  ) {
    this.classId = 1
    this.impl = impl
    this.holder = holder
    this.input = input
  }

  override fun invoke(value: Any?): Any {
    when (classId.toInt()) {
      0 -> {
        // The !! depends on the caller: NextUrlOrLoadMore runs only after the controller's filter
        // found a non-empty next URL for these pages and this input.
        val nextUrl = impl.urlDelegate.getNextUrl(holder.responsesWithoutControllers, input)!!
        val responseStep = LoadMoreStep(impl, holder, input)

        return Observable
          .just(holder.copy(state = impl.stateDelegate.loading))
          .concatWith(
            impl.api.getResponse(input, nextUrl, RequestType.ApplicationDriven())
              .map {
                @Suppress("UNCHECKED_CAST")
                responseStep(it) as ResponseHolder<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
              }
          )
      }
      else -> {
        val response = value as MyTicketsBuzzfeedResponse

        val responseWithControllers = impl.withControllers(response)
        val nextResponses = holder.responses + responseWithControllers

        val nextUrl = impl.urlDelegate.getNextUrl(nextResponses.map { it.response }, input)

        // For example, two pages plus the new one give three. If no next URL follows from those
        // three, the state is noMoreNext; otherwise it is complete.
        val nextState = if (nextUrl == null) {
          impl.stateDelegate.noMoreNext
        } else {
          impl.stateDelegate.complete
        }

        return ResponseHolder(input, nextState, nextResponses)
      }
    }
  }
}

/*
 * Maps a holder to a result in one of two ways chosen by classId. With 0, it turns a list of child
 * models into a BuzzfeedModel for the holder. With any other value, it turns a Throwable into a
 * copy of the holder in ErrorLoadingMore state, keeping its pages. Callers cast the result to the
 * type they expect.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.ResponseHolder
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import kotlin.jvm.functions.Function1

class HolderModelMapper(
  private val holder: ResponseHolder<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
  private val impl: BuzzfeedInternalControllerImpl<*, *>,
  private val classId: Byte
) : Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any {
    when (classId.toInt()) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        return BuzzfeedModel(
          holder.input, holder.state, holder.responsesWithoutControllers, impl,
          value as List<BuzzfeedModel<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>
        )
      }
      else -> return holder.copy(state = MyTicketsBuzzfeedState.ErrorLoadingMore(value as Throwable))
    }
  }
}

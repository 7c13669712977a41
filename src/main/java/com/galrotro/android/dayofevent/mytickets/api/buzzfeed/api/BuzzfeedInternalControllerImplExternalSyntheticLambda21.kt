/*
 * Turns a reload failure into a copy of the current holder in ErrorReloading state, so the pages
 * shown before the reload are kept.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.ResponseHolder
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import io.reactivex.functions.Function

class ReloadErrorMapper(
  private val holder: ResponseHolder<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
  private val impl: BuzzfeedInternalControllerImpl<*, *>,
  private val classId: Byte
) : Function<Any?, Any?> {
  override fun apply(throwable: Any): Any {
    when (classId.toInt()) {
      0 -> return holder.copy(state = MyTicketsBuzzfeedState.ErrorReloading(throwable as Throwable))
      else -> return holder.copy(state = MyTicketsBuzzfeedState.ErrorReloading(throwable as Throwable))
    }
  }
}

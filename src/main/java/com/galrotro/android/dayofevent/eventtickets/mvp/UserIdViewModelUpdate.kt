/*
 * A reducer that copies the model with only userId changed, widening the Int id to Long.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class UserIdViewModelUpdate constructor(
  private val userId: Int
) : (EventTicketsViewModel) -> EventTicketsViewModel {
  override fun invoke(model: EventTicketsViewModel): EventTicketsViewModel {
    return model.copy(
      userId = userId.toLong()
    )
  }
}

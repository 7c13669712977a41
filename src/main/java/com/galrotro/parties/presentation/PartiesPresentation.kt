/*
 * Tracks how many tickets are reserved for guests, kept between one and the ticket total, and
 * turns that count into screen props. Update changes the count on decrease and increase messages,
 * and view sets each button callback to null once the count reaches its bound.
 */
package com.galrotro.parties.presentation

import com.galrotro.oolong.core.OolongPresentation
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import oolong.effect.none

class PartiesPresentation @Inject constructor(
  effects: PartiesEffects
) : OolongPresentation<Message, Model, Props> {
  override val init: (Model) -> suspend CoroutineScope.((Message) -> Unit) -> Any? = { _ ->
    none()
  }

  /**
   * Clamping keeps the count in range: with 3 tickets and 3 reserved, increase gives min(3, 4) =
   * 3; with 1 reserved, decrease gives max(1, 0) = 1.
   */
  override val update: (Message, Model) -> Pair<Model, suspend CoroutineScope.((Message) -> Unit) -> Any?> = { message, model ->
    when (message) {
      is Message.OnClickDecrease -> Pair(
        model.copy(
          reservedForGuests = max(1, model.reservedForGuests - 1)
        ),
        none()
      )
      is Message.OnClickIncrease -> Pair(
        model.copy(
          reservedForGuests = min(model.tickets.size, model.reservedForGuests + 1)
        ),
        none()
      )
      is Message.OnClickInvite -> Pair(model, none())
    }
  }

  override val view: (Model, (Message) -> Unit) -> Props = { model, dispatch ->
    val tickets = model.tickets
    Props(
      totalTickets = tickets.size,
      reservedForGuests = model.reservedForGuests,
      onDecreaseReservedForGuests = if (model.reservedForGuests == 1) null else {
        { dispatch(Message.OnClickDecrease) }
      },
      onIncreaseReservedForGuests = if (model.reservedForGuests == tickets.size) null else {
        { dispatch(Message.OnClickIncrease) }
      },
      onClickInvite = {}
    )
  }
}

package com.galrotro.android.mlbticketscarousel.presentation

import com.galrotro.oolong.core.OolongPresentation
import oolong.Effect
import oolong.effect.none

import dev.zacsweers.metro.Inject

/**
 * Message has no cases, so no event changes state.
 */
class MlbTicketsCarouselPresentation @Inject constructor(
    effects: MlbTicketsCarouselEffects,
) : OolongPresentation<Message, Model, Props> {
    /**
     * init runs nothing and update returns the model unchanged, so Props always reflect the
     * initial Model.
     */
    override val init: (Model) -> Effect<Message> = { none() }

    override val update: (Message, Model) -> Pair<Model, Effect<Message>> = { _, model -> model to none() }

    // Renders the model one-to-one into props
    override val view: (Model, (Message) -> Unit) -> Props = { model, _ ->
        Props(
            ticketGroupId = model.ticketGroupId,
            ticketGroupPatronId = model.ticketGroupPatronId,
            ticketGroupEventId = model.ticketGroupEventId,
            parentEventId = model.parentEventId,
            quantity = model.quantity,
            directConnectSdkPayload = model.directConnectSdkPayload,
        )
    }
}

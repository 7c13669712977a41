package com.galrotro.android.mlbticketscarousel.presentation

import com.galrotro.oolong.core.OolongPresentation

import dev.zacsweers.metro.Inject

/**
 * Events are typed as Any. No event changes state.
 */
class MlbTicketsCarouselPresentation @Inject constructor(
    effects: MlbTicketsCarouselEffects,
) : OolongPresentation<Any, Model, Props> {
    /**
     * init and update both return the model unchanged, so Props always reflect the initial Model.
     */
    override val init: (Model) -> Model = { model -> model }

    override val update: (Any, Model) -> Model = { _, model -> model }

    // Renders the model one-to-one into props
    override val view: (Model, (Any) -> Unit) -> Props = { model, _ ->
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

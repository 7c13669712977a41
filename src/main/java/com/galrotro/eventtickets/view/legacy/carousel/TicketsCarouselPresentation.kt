package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.android.ui.fragments.`TrackingDashboardFragment$$ExternalSyntheticLambda27`
import com.galrotro.eventtickets.view.`EventTicketsFragment$$ExternalSyntheticLambda4`
import com.galrotro.oolong.core.OolongPresentation

import dev.zacsweers.metro.Provider

internal class TicketsCarouselPresentation(
    val effects: TicketsCarouselEffects,
) : OolongPresentation<Message, Model, Props> {
    override val init = `EventTicketsFragment$$ExternalSyntheticLambda4`(24.toByte())
    /**
     * Receives this presentation, so the update function can reach the effects held here.
     */
    override val update = `TicketsCarouselFragment$$ExternalSyntheticLambda3`(1.toByte(), this)
    override val view = `TrackingDashboardFragment$$ExternalSyntheticLambda27`(21.toByte())

    class MetroFactory(
        private val effects: TicketsCarouselEffects.MetroFactory,
    ) : Provider<TicketsCarouselPresentation> {
        // Calls the effects provider on every invoke, so each presentation gets whatever effects
        // instance the provider returns then.
        override fun invoke(): TicketsCarouselPresentation {
            return TicketsCarouselPresentation(
                effects = effects()
            )
        }
    }
}

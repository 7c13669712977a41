/*
 * Defines an Oolong program for the carousel. init starts with no effect, and view builds Props
 * whose single callback dispatches OnClickUnclaimedTicket. update keeps the model unchanged and
 * returns the share-party-link effect for that message. MetroFactory builds the presentation from
 * a provided effects object.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.oolong.core.OolongPresentation
import oolong.Dispatch
import oolong.effect.none

import dev.zacsweers.metro.Provider

internal class TicketsCarouselPresentation(
    val effects: TicketsCarouselEffects,
) : OolongPresentation<Message, Model, Props> {
    override val init = { _: Model -> none<Message>() }
    override val update = { message: Message, model: Model ->
        when (message) {
            is Message.OnClickUnclaimedTicket -> model to effects.navigateToSharePartyLink(
                message.shareUrl,
                message.hostIdentifier,
                message.eventTitle,
            )
        }
    }
    /**
     * A tap on an unclaimed ticket shares its party's link; the host's calculated name is used as
     * the host identifier.
     */
    override val view = { _: Model, dispatch: Dispatch<Message> ->
        Props { response, eventTitle ->
            dispatch(Message.OnClickUnclaimedTicket(response.shareUrl, response.host.calculatedName, eventTitle))
        }
    }

    class MetroFactory(
        private val effects: Provider<TicketsCarouselEffects>,
    ) : Provider<TicketsCarouselPresentation> {
        /**
         * Invokes the effects provider on each call, so every new presentation gets whatever
         * instance the provider returns.
         */
        override fun invoke(): TicketsCarouselPresentation {
            return TicketsCarouselPresentation(
                effects = effects()
            )
        }
    }
}

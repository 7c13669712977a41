/*
 * Runs the toolbar's state loop. Init starts both effects together, update writes each result into
 * the model as a success, and view maps the model to props. Loading is shown until both the
 * quantity selection and the pricing option have arrived, in either order.
 */
package com.galrotro.event.presentation.toolbar

import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.event.core.domain.IsAipViewsEnabledLogic
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch

@Inject
internal class EventToolbarPresentation(
    val isAipViewEnabled: IsAipViewsEnabledLogic,
    val effects: EventToolbarEffects,
) : OolongPresentation<Message, Model, Props> {
    override val init: (Model) -> Effect<Message> = { model ->
        batch(
            effects.observeQuantitySelection(),
            effects.getPricingOptionSelection(model.event, model.isSellerMode),
        )
    }

    /**
     * Each message only replaces its own field with Success, and no branch here produces a
     * failure.
     */
    override val update: (Message, Model) -> Pair<Model, Effect<Message>> = { message, model ->
        when (message) {
            is Message.QuantitySelectionResult -> commit(model) { it.copy(selection = Async.Success(message.result)) }
            is Message.PricingOptionResult -> commit(model) { it.copy(pricingOption = Async.Success(message.result)) }
        }
    }

    /**
     * The dispatch callback is ignored because the props expose no actions.
     */
    override val view: (Model, (Message) -> Unit) -> Props = { current, _ ->
        if (listOf(current.selection, current.pricingOption).any { it !is Async.Success }) {
            Props.Loading
        } else {
            // A successful selection can still hold null, which is treated below as zero quantity.
            // For example, with the flag on and AIP chosen, a null selection gives 0 and no popup,
            // while 3 shows it.
            val selection = (current.selection as Async.Success).data
            // PricingOptionResult always carries an option, so its Success is never empty.
            val pricingOption = (current.pricingOption as Async.Success).data!!

            // The AIP popup only applies once a positive quantity has been selected
            val showAipPopup = (isAipViewEnabled as IsAipViewsEnabledLogic.Impl).isFeatureFlagEnabled
                && pricingOption == PricingOption.AIP
                && (selection ?: 0L) > 0

            Props.Loaded(
                showAipPopup = showAipPopup,
                pricingOption = pricingOption,
            )
        }
    }
}

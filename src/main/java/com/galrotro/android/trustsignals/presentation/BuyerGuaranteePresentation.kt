/*
 * Runs the buyer guarantee modal as an Oolong loop. View turns the model into props whose
 * callbacks dispatch messages, and update maps each message to a batch of effects from
 * BuyerGuaranteeEffects. Init starts nothing. The model is never replaced, so the page view id it
 * carries stays the one it was built with.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.oolong.core.OolongPresentation

import dev.zacsweers.metro.Inject

import oolong.Dispatch
import oolong.effect.batch
import oolong.effect.none

@Inject
class BuyerGuaranteePresentation(
    private val effects: BuyerGuaranteeEffects,
) : OolongPresentation<BuyerGuaranteeMessage, BuyerGuaranteeModel, BuyerGuaranteeProps> {
    /**
     * No startup effect; the model, with its page view id, is built by [BuyerGuaranteeModelFactory].
     */
    override val init = { _: BuyerGuaranteeModel ->
        none<BuyerGuaranteeMessage>()
    }

    /**
     * Every branch returns the same model with a batch of effects, so state never changes after
     * init.
     */
    override val update = { message: BuyerGuaranteeMessage, model: BuyerGuaranteeModel ->
        val pageViewId = model.pageViewId
        when (message) {
            // Only this branch passes the page view id's value to tracking, sending it to both
            // modal and trust signal show events.
            BuyerGuaranteeMessage.Shown -> {
                model to batch(
                    effects.trackOnModalShowAction(pageViewId.value),
                    effects.trackTrustSignalShowAction(pageViewId.value),
                )
            }

            // A single click gives two tracking effects and the navigation in one batch.
            BuyerGuaranteeMessage.LearnMoreClicked -> {
                model to batch(
                    effects.trackModalItemClickAction(),
                    effects.trackLearnMoreClickAction(),
                    effects.navigateToLearnMore(),
                )
            }

            // The dismiss event is tracked and the modal is closed in the same batch.
            BuyerGuaranteeMessage.Dismiss -> {
                model to batch(
                    effects.trackTrustSignalDismissAction(),
                    effects.dismiss(),
                )
            }
        }
    }

    /**
     * The model is ignored, so the props are alike for any model, and each callback dispatches one
     * fixed message.
     */
    override val view = { _: BuyerGuaranteeModel, dispatch: Dispatch<BuyerGuaranteeMessage> ->
        BuyerGuaranteeProps(
            onShown = { dispatch(BuyerGuaranteeMessage.Shown) },
            onLearnMoreClicked = { dispatch(BuyerGuaranteeMessage.LearnMoreClicked) },
            onDismiss = { dispatch(BuyerGuaranteeMessage.Dismiss) },
        )
    }
}

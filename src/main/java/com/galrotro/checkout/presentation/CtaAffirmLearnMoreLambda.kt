/*
 * Forwards a learn-more tap to the props' own handler. It does nothing unless the props are
 * Initiated and carry a non-null handler.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.props.AffirmAdProps

internal class CtaAffirmLearnMoreLambda(
    private val affirmAdProps: AffirmAdProps,
) : () -> Unit {
    override fun invoke() {
        (affirmAdProps as? AffirmAdProps.Initiated)?.onLearnMoreClicked?.invoke()
    }
}

/*
 * A callback with no arguments that dispatches AffirmMessage.LearnMoreClicked each time it is
 * invoked.
 */
package com.galrotro.checkout.presentation

internal class AffirmLearnMoreLambda(
    private val dispatch: (AffirmMessage) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(AffirmMessage.LearnMoreClicked)
    }
}

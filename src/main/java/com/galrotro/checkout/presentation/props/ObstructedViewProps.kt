/*
 * States whether the seat view is unobstructed, or obstructed with a text description.
 */
package com.galrotro.checkout.presentation.props

internal sealed class ObstructedViewProps {
    object UnobstructedView : ObstructedViewProps()
    data class ObstructedView(
        val description: String,
    ) : ObstructedViewProps()

    companion object
}

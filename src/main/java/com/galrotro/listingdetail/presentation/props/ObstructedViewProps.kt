/*
 * Models whether a seat's view is clear or obstructed, with the obstruction's description text.
 */
package com.galrotro.listingdetail.presentation.props

sealed class ObstructedViewProps {
    object UnobstructedView : ObstructedViewProps()
    data class ObstructedView(val description: String) : ObstructedViewProps()

    companion object
}

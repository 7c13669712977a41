/*
 * Wraps the immutable button list that ActionButtons lays out in order.
 */
package com.galrotro.eventtickets.view.compose

import kotlinx.collections.immutable.ImmutableList

data class FloatingButtonsProps(
    val buttons: ImmutableList<FloatingButtonProps>
)

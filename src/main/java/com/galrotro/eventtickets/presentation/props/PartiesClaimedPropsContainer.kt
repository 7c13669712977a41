/*
 * Wraps nullable claim props so a missing state can be passed along.
 */
package com.galrotro.eventtickets.presentation.props

data class PartiesClaimedPropsContainer(
    val data: PartiesClaimedProps?,
)

/*
 * Models the pill bar as empty, loading, or loaded with an immutable list of pill props.
 */
package com.galrotro.android.event.ui.listing.toolbar

import kotlinx.collections.immutable.ImmutableList

sealed class EventPillBarProps {
    data object Empty : EventPillBarProps()
    data object Loading : EventPillBarProps()
    data class Loaded(
        val pillViewModels: ImmutableList<PillProps>,
    ) : EventPillBarProps()
}

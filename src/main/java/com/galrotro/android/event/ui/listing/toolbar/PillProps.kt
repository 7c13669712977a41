/*
 * Models each pill as either a loading placeholder or a loaded pill carrying a label, an optional
 * icon, optional inner text, a selection flag and a click handler.
 */
package com.galrotro.android.event.ui.listing.toolbar

sealed class PillProps {

    data object Loading : PillProps()

    sealed class Loaded(open val onClick: () -> Unit) : PillProps() {
        abstract val label: String
        /**
         * Fallback for showLabel; both subclasses override it with their own constructor value, so
         * this default is not used by them.
         */
        open val showLabel: Boolean = true
        abstract val icon: PillIcon?
        abstract val innerPillText: String?
        abstract val isSelected: Boolean

        data class Other(
            override val label: String,
            override val showLabel: Boolean,
            override val icon: PillIcon?,
            override val innerPillText: String?,
            override val isSelected: Boolean,
            override val onClick: () -> Unit,
        ) : Loaded(onClick)

        /**
         * Narrows the icon to a URI icon, so a price pill cannot take a drawable icon; unlike
         * Other, showLabel defaults to true.
         */
        data class Price(
            override val label: String,
            override val showLabel: Boolean = true,
            override val icon: PillIcon.UriIcon?,
            override val innerPillText: String?,
            override val isSelected: Boolean,
            override val onClick: () -> Unit,
        ) : Loaded(onClick)
    }
}

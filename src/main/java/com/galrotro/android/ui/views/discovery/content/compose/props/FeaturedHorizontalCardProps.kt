/*
 * Sealed set of immutable card props with two shapes, each carrying an optional image URL and a
 * click callback.
 */
package com.galrotro.android.ui.views.discovery.content.compose.props

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Stable
public sealed interface FeaturedHorizontalCardProps {
    @Immutable
    public data class Event(
        public val imageUrl: String?,
        public val price: String?,
        public val title: String,
        public val description: String,
        public val onClick: () -> Unit,
    ) : FeaturedHorizontalCardProps

    /**
     * Unlike Event, every text field here may be null and no price is carried.
     */
    @Immutable
    public data class Item(
        public val imageUrl: String?,
        public val title: String?,
        public val description: String?,
        public val onClick: () -> Unit,
    ) : FeaturedHorizontalCardProps
}

package com.galrotro.rally.view.legacy.widgets.genericlist.compose

import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.collections.immutable.ImmutableList

/**
 * One generic list row: an optional image, title lines, the row's action and, for event rows, the
 * tracking heart.
 */
public data class RowItem(
    val image: Image?,
    val primaryTitles: ImmutableList<Title>,
    val secondaryTitles: ImmutableList<Title>?,
    val action: GenericContent.Item.ItemAction.Action?,
    val tracking: Tracking,
) {
    /**
     * A null shape draws the image unclipped.
     */
    public data class Image(
        val url: String,
        val shape: Shape?,
    ) {
        public enum class Shape {
            Circle,
            RoundedRectangle,
        }
    }

    public sealed interface Tracking {
        public data object NoTracking : Tracking

        /**
         * The row shows a tracking heart for [eventId]; [isTrackingProvider] reads whether the
         * event is tracked now.
         */
        public data class WithTracking(
            val eventId: Long,
            val isTrackingProvider: suspend () -> Boolean,
        ) : Tracking
    }
}

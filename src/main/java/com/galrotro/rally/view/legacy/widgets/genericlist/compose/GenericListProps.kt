/*
 * Holds the state for a generic list: banner content, rows, and whether a "view more" action is
 * offered.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.compose

import kotlinx.collections.immutable.ImmutableList

public data class GenericListProps(
    val bannerProps: BannerProps,
    val items: ImmutableList<RowItem>,
    val viewMoreBehavior: ViewMoreBehavior,
) {
    public sealed class ViewMoreBehavior {
        public data object ShowAllItems : ViewMoreBehavior()

        /**
         * The callback runs when the "view more" button is tapped.
         */
        public data class AllowViewMore(
            val onClick: () -> Unit,
        ) : ViewMoreBehavior()
    }
}

/*
 * Renders one performer row in a lazy list section. The indexed item is cast to
 * BrowsePerformerItem, three callbacks are bound to it, and ListPerformerCard draws it followed by
 * a divider. The main click also holds the list state, the section and the content type, while the
 * share callback exists only when the props provide a share handler.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galrotro.android.browse.presentation.BrowsePerformerItem
import com.galrotro.android.browse.presentation.list.BrowseListSection
import com.galrotro.android.browse.presentation.list.Props
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import kotlinx.collections.immutable.ImmutableList

class PerformerItemContent(
    private val items: ImmutableList<Any>,
    private val props: Props.Content,
    private val listState: LazyListState,
    private val section: BrowseListSection.PerformerSection,
    private val contentType: String,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val element = items.get(index)
        // Any other item type at this index throws ClassCastException, so this content must only
        // be paired with performer items.
        val item = element as BrowsePerformerItem

        // Callbacks are remembered and only rebuilt when their inputs change
        val onPerformerClick = remember(props, item, listState, section, contentType) {
            PerformerCardClickAction(
                props = props,
                performer = item,
                listState = listState,
                section = section,
                contentType = contentType,
            )
        }

        // This is rebuilt only when the props or the performer change, because the list state
        // plays no part in toggling.
        val onDetailsClick = remember(props, item) {
            PerformerTrackingToggleAction(
                props = props,
                performer = item,
            )
        }

        val onPerformerShareClicked = props.onPerformerShareClicked
        val onSecondaryClick: (() -> Unit)? = if (onPerformerShareClicked == null) {
            null
        } else {
            // The remembered share lambda is rebuilt only when the handler or the performer
            // changes.
            remember(onPerformerShareClicked, item) { { onPerformerShareClicked(item) } }
        }

        ListPerformerCard(
            item,
            onPerformerClick,
            onDetailsClick,
            // The card always shows its share action; without a share callback it does nothing.
            onSecondaryClick ?: {},
        )

        // Every row ends with a divider, the last one included.
        DesignSystemDivider()
    }
}

package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import com.galrotro.android.browse.presentation.BrowsePerformerItem
import com.galrotro.android.browse.presentation.list.BrowseListSection
import com.galrotro.android.browse.presentation.list.Props
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import kotlinx.collections.immutable.ImmutableList

/**
 * Item content for a performer section of a lazy list. It draws items[index] as a performer card,
 * followed by a divider.
 */
class PerformerItemContent(
    private val items: ImmutableList<Any>,
    private val props: Props.Content,
    private val listState: LazyListState,
    private val section: BrowseListSection.PerformerSection,
    private val contentType: String,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // The caller's changed bits may already say whether scope and index changed. The composer
        // is asked only when those bits are zero.
        if ((changed and 0x6) == 0) dirty =
            dirty or (if (composer.changed(scope)) 0x4 else 0x2)
        if ((changed and 0x30) == 0) dirty =
            dirty or (if (composer.changed(index)) 0x20 else 0x10)
        // The body may be skipped only when the masked bits equal 0x92 and bit 0 is clear. A skip
        // keeps the earlier output through skipToGroupEnd.
        if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val element = items.get(index)
            composer.startReplaceGroup(73034294)
            // Throws ClassCastException if this index holds anything but a BrowsePerformerItem,
            // and IndexOutOfBounds for a bad index.
            val item = element as BrowsePerformerItem
            composer.startReplaceGroup(1501723268)

            // Callbacks are remembered and only rebuilt when their inputs change
            val clickInvalid = composer.changed(props) or composer.changed(item) or
                composer.changed(listState) or composer.changedInstance(section) or
                composer.changed(contentType)
            // rememberedValue reads slots in call order, so the remembered callbacks must be read
            // in this same order on every pass.
            var onPerformerClick = composer.rememberedValue()
            // Composer.Empty means no value is stored yet, as on first composition.
            if (clickInvalid || onPerformerClick === Composer.Empty) {
                onPerformerClick = performerCardClick(
                    props = props,
                    item = item,
                    listState = listState,
                    section = section,
                    contentType = contentType,
                )
                composer.updateRememberedValue(onPerformerClick)
            }

            val detailsInvalid = composer.changed(props) or composer.changed(item)
            var onDetailsClick = composer.rememberedValue()
            if (detailsInvalid || onDetailsClick === Composer.Empty) {
                onDetailsClick = performerCardDetails(
                    props = props,
                    item = item,
                )
                composer.updateRememberedValue(onDetailsClick)
            }

            val onPerformerShareClicked = props.onPerformerShareClicked
            val onSecondaryClick: (() -> Unit)?
            if (onPerformerShareClicked == null) {
                // This empty group keeps the structure parallel to the share branch. Toggling the
                // share callback then swaps groups instead of shifting remembered slots.
                composer.startReplaceGroup(1502446341)
                composer.endReplaceGroup()
                onSecondaryClick = null
            } else {
                composer.startReplaceGroup(1502446342)
                val shareInvalid = composer.changed(onPerformerShareClicked) or composer.changed(item)
                var onShareClick = composer.rememberedValue()
                if (shareInvalid || onShareClick === Composer.Empty) {
                    onShareClick = performerShareClick(onPerformerShareClicked, item)
                    composer.updateRememberedValue(onShareClick)
                }
                onSecondaryClick = onShareClick as () -> Unit
                composer.endReplaceGroup()
            }

            ListPerformerCard(
                item,
                onPerformerClick as () -> Unit,
                onDetailsClick as () -> Unit,
                onSecondaryClick,
                composer,
                0,
            )

            DesignSystemDivider(null, 0.dp, 0.dp, composer, 0, 7)
            // Closes the two groups opened above, so start and end calls stay paired.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
